package com.qq.e.ads.rewardvideo;

import android.app.Activity;
import android.content.Context;

import com.qq.e.comm.util.AdError;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import adstub.AdScreen;

/**
 * Stand-in for a YLH rewarded video. loadAD answers before it returns: an empty pos id names no
 * ad unit and fails, any other loads and caches. Showing puts the plain ad screen of stubs/ on the
 * activity, after which the ad is no longer valid.
 */
public class RewardVideoAD {

    private final String posId;
    private final RewardVideoADListener listener;
    private boolean valid = false;

    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener, boolean volumeOn) {
        this.posId = posId;
        this.listener = listener;
    }

    public void setServerSideVerificationOptions(ServerSideVerificationOptions options) {
    }

    public void loadAD() {
        if (posId == null || posId.isEmpty()) {
            listener.onError(new AdError(5004, "no ad unit for an empty pos id"));
            return;
        }
        valid = true;
        listener.onADLoad();
        listener.onVideoCached();
    }

    public boolean isValid() {
        return valid;
    }

    /** The stand-in ad offers no app to download. */
    public String getApkInfoUrl() {
        return null;
    }

    public void showAD(Activity activity) {
        valid = false;
        AdScreen.show(activity, "YLH " + posId, new Runnable() {
            @Override
            public void run() {
                listener.onADClick();
            }
        }, new Runnable() {
            @Override
            public void run() {
                listener.onVideoComplete();
                Map<String, Object> reward = new HashMap<>();
                reward.put("transId", UUID.randomUUID().toString());
                listener.onReward(reward);
                listener.onADClose();
            }
        });
        listener.onADShow();
        listener.onADExpose();
    }
}
