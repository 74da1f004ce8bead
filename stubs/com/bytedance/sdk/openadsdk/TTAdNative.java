package com.bytedance.sdk.openadsdk;

/**
 * Stand-in for the CSJ loader. A load answers before it returns: an empty code id names no ad
 * unit and fails, any other loads and caches one rewarded video.
 */
public class TTAdNative {

    public interface RewardVideoAdListener {
        void onError(int code, String message);

        void onRewardVideoAdLoad(TTRewardVideoAd ad);

        void onRewardVideoCached();

        void onRewardVideoCached(TTRewardVideoAd ad);
    }

    public void loadRewardVideoAd(AdSlot adSlot, RewardVideoAdListener listener) {
        if (adSlot.getCodeId() == null || adSlot.getCodeId().isEmpty()) {
            listener.onError(40006, "no ad unit for an empty code id");
            return;
        }
        TTRewardVideoAd ad = new TTRewardVideoAd(adSlot.getCodeId());
        listener.onRewardVideoAdLoad(ad);
        listener.onRewardVideoCached();
        listener.onRewardVideoCached(ad);
    }
}
