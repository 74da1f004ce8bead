/*
 * Returns the CSJ SDK's shared ad manager on each call and keeps no state of its own.
 */
package org.cocos2dx.javascript.SDKInit;

import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;

/**
 * 穿山甲 TTAdManager 持有类
 */
public class TTAdManagerHolder {

    public static TTAdManager get() {
        return TTAdSdk.getAdManager();
    }
}
