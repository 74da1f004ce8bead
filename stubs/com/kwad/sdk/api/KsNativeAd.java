package com.kwad.sdk.api;

/**
 * Stand-in for the KS native ad type; nothing here loads one.
 */
public interface KsNativeAd {
}
