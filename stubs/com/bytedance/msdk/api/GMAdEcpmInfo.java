package com.bytedance.msdk.api;

/**
 * Stand-in for the GM bidding info of one ad source; the stand-in holds no bidding.
 */
public interface GMAdEcpmInfo {
    int getAdNetworkPlatformId();

    String getAdNetworkRitId();

    int getReqBiddingType();

    String getPreEcpm();

    String getLevelTag();

    String getErrorMsg();
}
