package com.kwad.sdk.api;

/**
 * Stand-in for the KS ad SDK entry point: the ad service is not rebuilt here.
 */
public class KsAdSDK {

    private static final KsLoadManager LOAD_MANAGER = new KsLoadManager();

    public static KsLoadManager getLoadManager() {
        return LOAD_MANAGER;
    }
}
