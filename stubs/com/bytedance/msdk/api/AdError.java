package com.bytedance.msdk.api;

/**
 * Stand-in for the GM ad SDK's error. The stand-in has no third network behind it, so the third
 * network's code and message are its own.
 */
public class AdError {

    public int code;
    public String message;
    public int thirdSdkErrorCode;
    public String thirdSdkErrorMessage;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
        this.thirdSdkErrorCode = code;
        this.thirdSdkErrorMessage = message;
    }
}
