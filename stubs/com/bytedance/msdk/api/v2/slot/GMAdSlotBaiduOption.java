package com.bytedance.msdk.api.v2.slot;

/**
 * Stand-in for the GM options of the Baidu network; the stand-in has no networks behind it.
 */
public class GMAdSlotBaiduOption {

    public static class Builder {
        public GMAdSlotBaiduOption build() {
            return new GMAdSlotBaiduOption();
        }
    }
}
