package com.qq.e.ads.rewardvideo;

/**
 * Stand-in for the YLH server-side verification options; the stand-in has no server to verify
 * with.
 */
public class ServerSideVerificationOptions {

    public static class Builder {
        public Builder setUserId(String userId) {
            return this;
        }

        public ServerSideVerificationOptions build() {
            return new ServerSideVerificationOptions();
        }
    }
}
