/*
 * Keeps only the request's user id; the other setters ignore their argument, unlike the GM SDK,
 * whose builder keeps them for the request.
 */
package com.bytedance.msdk.api.v2.slot;

/**
 * Stand-in for the GM rewarded video request: the user id is all the stand-in reads.
 */
public class GMAdSlotRewardVideo {

    private final String userId;

    private GMAdSlotRewardVideo(String userId) {
        this.userId = userId;
    }

    public String getUserID() {
        return userId;
    }

    public static class Builder {
        private String userId = "";

        public Builder setMuted(boolean muted) {
            return this;
        }

        public Builder setVolume(float volume) {
            return this;
        }

        public Builder setGMAdSlotGDTOption(GMAdSlotGDTOption option) {
            return this;
        }

        public Builder setGMAdSlotBaiduOption(GMAdSlotBaiduOption option) {
            return this;
        }

        public Builder setUserID(String userId) {
            this.userId = userId;
            return this;
        }

        public Builder setUseSurfaceView(boolean useSurfaceView) {
            return this;
        }

        public Builder setOrientation(int orientation) {
            return this;
        }

        public GMAdSlotRewardVideo build() {
            return new GMAdSlotRewardVideo(userId);
        }
    }
}
