package com.kwad.sdk.api;

import android.app.Activity;

import adstub.AdScreen;

/**
 * Stand-in for a loaded KS rewarded video: showing it puts the plain ad screen of stubs/ on the
 * activity, once.
 */
public class KsRewardVideoAd {

    public interface RewardAdInteractionListener {
        void onAdClicked();

        void onPageDismiss();

        void onVideoPlayError(int code, int extra);

        void onVideoPlayEnd();

        void onVideoPlayStart();

        void onRewardVerify();

        void onVideoSkipToEnd(long playDuration);

        void onRewardStepVerify(int taskType, int currentTaskStatus);

        void onExtraRewardVerify(int extraRewardType);
    }

    private final long posId;
    private boolean enabled = true;
    private RewardAdInteractionListener listener;

    KsRewardVideoAd(long posId) {
        this.posId = posId;
    }

    public boolean isAdEnable() {
        return enabled;
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    /**
     * The play config is ignored here, while the KS SDK uses it, for one thing to choose landscape
     * play.
     */
    public void showRewardVideoAd(Activity activity, KsVideoPlayConfig config) {
        enabled = false;
        final RewardAdInteractionListener shown = listener;
        AdScreen.show(activity, "KS " + posId, new Runnable() {
            @Override
            public void run() {
                shown.onAdClicked();
            }
        }, new Runnable() {
            @Override
            public void run() {
                shown.onVideoPlayEnd();
                shown.onRewardVerify();
                shown.onPageDismiss();
            }
        });
        shown.onVideoPlayStart();
    }
}
