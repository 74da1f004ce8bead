package com.bytedance.sdk.openadsdk;

/**
 * Stand-in for the CSJ download callbacks; the stand-in ad offers no app to download.
 */
public interface TTAppDownloadListener {
}
