package com.bytedance.msdk.api.v2.slot;

/**
 * Stand-in for the GM options of the YLH network; the stand-in has no networks behind it.
 */
public class GMAdSlotGDTOption {

    public static class Builder {
        public GMAdSlotGDTOption build() {
            return new GMAdSlotGDTOption();
        }
    }
}
