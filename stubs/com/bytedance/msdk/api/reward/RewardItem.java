package com.bytedance.msdk.api.reward;

import java.util.Map;

/**
 * Stand-in for the GM reward of a watched video, with its custom data.
 */
public class RewardItem {

    private final Map<String, Object> customData;

    public RewardItem(Map<String, Object> customData) {
        this.customData = customData;
    }

    public Map<String, Object> getCustomData() {
        return customData;
    }

    /** True when the reward is to be checked on the server side. */
    public boolean rewardVerify() {
        return Boolean.TRUE.equals(customData.get("isGroMoreServerSideVerify"));
    }
}
