package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.os.Bundle;

import adstub.AdScreen;

/**
 * Stand-in for a loaded CSJ rewarded video: showing it puts the plain ad screen of stubs/ on the
 * activity.
 */
public class TTRewardVideoAd {

    public interface RewardAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onVideoError();

        void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg);

        void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo);

        void onSkippedVideo();
    }

    private final String codeId;
    private RewardAdInteractionListener listener;

    TTRewardVideoAd(String codeId) {
        this.codeId = codeId;
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    /**
     * The listener is dropped here, while the CSJ SDK passes download progress for app ads to it.
     */
    public void setDownloadListener(TTAppDownloadListener downloadListener) {
    }

    public void showRewardVideoAd(Activity activity) {
        final RewardAdInteractionListener shown = listener;
        AdScreen.show(activity, "CSJ " + codeId, new Runnable() {
            @Override
            public void run() {
                shown.onAdVideoBarClick();
            }
        }, new Runnable() {
            @Override
            public void run() {
                shown.onVideoComplete();
                shown.onRewardVerify(true, 1, "reward", 0, "");
                shown.onAdClose();
            }
        });
        shown.onAdShow();
    }
}
