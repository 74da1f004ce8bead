package com.kwad.sdk.api;

import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the KS ad loader. A load answers before it returns: a pos id of 0 or less names no
 * ad unit and fails, any other gives one rewarded video.
 */
public class KsLoadManager {

    public interface RewardVideoAdListener {
        void onError(int code, String msg);

        void onRewardVideoResult(List<KsRewardVideoAd> adList);

        void onRewardVideoAdLoad(List<KsRewardVideoAd> adList);
    }

    public void loadRewardVideoAd(KsScene scene, RewardVideoAdListener listener) {
        if (scene.getPosId() <= 0) {
            listener.onError(40003, "no ad unit for pos id " + scene.getPosId());
            return;
        }
        List<KsRewardVideoAd> adList = Collections.singletonList(new KsRewardVideoAd(scene.getPosId()));
        listener.onRewardVideoResult(adList);
        listener.onRewardVideoAdLoad(adList);
    }
}
