package com.kwad.sdk.api;

/**
 * Stand-in for the KS play options; the stand-in ad screen has no landscape mode.
 */
public class KsVideoPlayConfig {

    public static class Builder {
        public Builder showLandscape(boolean showLandscape) {
            return this;
        }

        public KsVideoPlayConfig build() {
            return new KsVideoPlayConfig();
        }
    }
}
