package com.bytedance.msdk.api.v2.ad.reward;

import android.app.Activity;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.GMAdEcpmInfo;
import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.api.v2.slot.GMAdSlotRewardVideo;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import adstub.AdScreen;

/**
 * Stand-in for a GM rewarded video. loadAd answers before it returns: an empty ad unit id fails,
 * any other loads and caches, with no bidding info. Showing puts the plain ad screen of stubs/ on
 * the activity, after which the ad is no longer ready.
 */
public class GMRewardAd {

    private final String adUnitId;
    private String userId = "";
    private boolean ready = false;
    private GMRewardedAdListener listener;

    public GMRewardAd(Activity activity, String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void loadAd(GMAdSlotRewardVideo adSlot, GMRewardedAdLoadCallback callback) {
        if (adUnitId == null || adUnitId.isEmpty()) {
            callback.onRewardVideoLoadFail(new AdError(40020, "no ad unit for an empty ad unit id"));
            return;
        }
        userId = adSlot.getUserID();
        ready = true;
        callback.onRewardVideoAdLoad();
        callback.onRewardVideoCached();
    }

    public boolean isReady() {
        return ready;
    }

    public List<GMAdEcpmInfo> getMultiBiddingEcpm() {
        return null;
    }

    public GMAdEcpmInfo getBestEcpm() {
        return null;
    }

    public List<GMAdEcpmInfo> getCacheList() {
        return null;
    }

    public List<String> getAdLoadInfoList() {
        return Collections.emptyList();
    }

    public void setRewardAdListener(GMRewardedAdListener listener) {
        this.listener = listener;
    }

    public void showRewardAd(Activity activity) {
        ready = false;
        final GMRewardedAdListener shown = listener;
        AdScreen.show(activity, "GM " + adUnitId, new Runnable() {
            @Override
            public void run() {
                shown.onRewardClick();
            }
        }, new Runnable() {
            @Override
            public void run() {
                shown.onVideoComplete();
                Map<String, Object> customData = new HashMap<>();
                // A slot given a user id asks for the reward to be verified on the server side.
                boolean serverSideVerify = userId != null && !userId.isEmpty();
                customData.put("isGroMoreServerSideVerify", serverSideVerify);
                if (serverSideVerify) {
                    customData.put("transId", UUID.randomUUID().toString());
                }
                shown.onRewardVerify(new RewardItem(customData));
                shown.onRewardedAdClosed();
            }
        });
        shown.onRewardedAdShow();
    }
}
