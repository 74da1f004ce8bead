/*
 * Loads and shows one rewarded video through the TTAdNative SDK, keeping the single current ad,
 * its ready flag and its code id in static fields. onCreate must run first, because loadJiLiAd
 * calls the TTAdNative object it creates. Each request registers listeners that report the load
 * result to VideoShunXuLoad as provider 3 and post a status key to AppActivity. The ad counts as
 * ready only once the cached callback arrives, not when it loads. playJili shows a ready ad and
 * clears the flag, and closing the ad hands control back through VideoShunXuLoad.playFinish(3).
 */
package org.cocos2dx.javascript.JiliVideo;

import android.app.Activity;
import android.os.Bundle;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

import java.util.Timer;
import java.util.TimerTask;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.javascript.Constants;
import org.cocos2dx.javascript.SDKInit.TTAdManagerHolder;
import org.cocos2dx.javascript.VideoShunXuLoad;

/**
 * 穿山甲加载类
 */
public class CSJJiliActivty {

    private final static String TAG = "CSJJiliActivty";
    /**
     * Set true only by onRewardVideoCached(TTRewardVideoAd). Cleared by a new request, by onError
     * and by every playJili call.
     */
    public static boolean bLoadFinish = false;

    /**
     * Set once by onCreate. Later calls with another activity are ignored, so the ad loader and
     * the show target stay bound to the first activity.
     */
    public static Activity mActivity;
    /**
     * The callbacks read this at run time, so they report whichever id was requested last.
     */
    public static String codeId = "";

    /**
     * Created in onCreate. loadJiLiAd calls it directly, so onCreate must come first.
     */
    private static TTAdNative mTTAdNativePublic;
    private static TTRewardVideoAd mTTad_JiLiAd;


    /**
     * Returns the flag alone and does not ask the ad object whether it is still valid.
     */
    public static boolean Verification() {
        return bLoadFinish;// 返回是否成功加载视频
    }

    public static void loadJiLiAd(String code_id) {
        codeId = code_id;
        // Drops the previous ad and its flag so it can't be shown while the new request is pending.
        mTTad_JiLiAd = null;
        bLoadFinish = false;
        // Joins the game user id, the fixed number and the code id with "|". For example, user
        // "42" and code "abc" give "42|5317500|abc".
        String CSJ_USER_ID = Constants.USER_GAME_ID + "|" +"5317500"+"|"+ codeId;
        Constants.GameLog("请求媒体 信息" + CSJ_USER_ID);
        AdSlot adSlot = new AdSlot.Builder()
                .setUserID(CSJ_USER_ID)
                .setCodeId(codeId)
                .build();
        // The three callbacks play different roles: onError reports failure, onRewardVideoAdLoad
        // only stores the ad and attaches listeners, and onRewardVideoCached marks it ready.
        mTTAdNativePublic.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            //为TTRewardVideoAd设置获取广告、验证等状态监听器。
            @Override
            public void onError(int i, String s) {
                Constants.GameLog("Callback --> onError: " + i + ", " + s);
                bLoadFinish = false;
                mTTad_JiLiAd = null;
                // The last argument marks the outcome: 2 for a failed load here, 1 for success in
                // onRewardVideoCached.
                AppActivity.ReqGangGaoStatus(Constants.VideoKeyPingJieNew("CSJ","5317500",codeId,2));// - 上传视频聚合-穿山甲-加载失败
                // Failure is passed to VideoShunXuLoad 10 ms later on a Timer thread instead of
                // inside the SDK callback. The task cancels its own timer, so that thread ends
                // after one run.
                Timer timer = new Timer();
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        // loadFailure moves to the next provider in VideoShunXuLoad's list and
                        // starts its load.
                        VideoShunXuLoad.loadFailure(3);
                        timer.cancel();
                    }
                }, 10);
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ttRewardVideoAd) {
                // The ad is stored, but bLoadFinish stays false, so playJili will not show it
                // until the cached callback.
                mTTad_JiLiAd = ttRewardVideoAd;
                mTTad_JiLiAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                    @Override
                    public void onAdShow() {//广告展示

                        Constants.GameLog(TAG + "Callback --> rewardVideoAd show");

                    }

                    @Override
                    public void onAdVideoBarClick() {//广告的下载条被点击
                        AppActivity.setUserClickDownload();
                    }

                    @Override
                    public void onAdClose() {
                        Constants.GameLog("穿山甲关闭视频");
                        // playFinish acts only if VideoShunXuLoad.PlayJiLiVideo started this play;
                        // it then notifies the game and starts the next load.
                        VideoShunXuLoad.playFinish(3);
                    }

                    //视频播放完成回调
                    @Override
                    public void onVideoComplete() {
                        Constants.GameLog(TAG + "Callback --> rewardVideoAd complete");
                    }

                    @Override
                    public void onVideoError() {//视频播放失败
                        Constants.GameLog(TAG + "Callback --> rewardVideoAd error");
                    }

                    //视频播放完成后，奖励验证回调，rewardVerify：是否有效，rewardAmount：奖励梳理，rewardName：奖励名称
                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
                        String logString = "verify:" + rewardVerify + " amount:" + rewardAmount +
                                " name:" + rewardName + " errorCode:" + errorCode + " errorMsg:" + errorMsg;
                        Constants.GameLog(TAG + "激励视频广告获取激励 --> " + logString);
                    }

                    @Override
                    public void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo) {
                    }

                    @Override
                    public void onSkippedVideo() {//跳过视频播放
                        Constants.GameLog(TAG + "Callback --> rewardVideoAd has onSkippedVideo");
                    }
                });

                // Every download callback only logs and changes no state.
                mTTad_JiLiAd.setDownloadListener(new TTAppDownloadListener() {
                    //下载中，会回调多次
                    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                        Constants.GameLog(TAG + "onDownloadActive==" + "totalBytes=" + totalBytes + ",currBytes=" + currBytes + ",fileName=" + fileName + ",appName=" + appName);
                    }

                    //下载失败，回调一次
                    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                        Constants.GameLog(TAG + "onDownloadFailed==" + "totalBytes=" + totalBytes + ",currBytes=" + currBytes + ",fileName=" + fileName + ",appName=" + appName);
                    }

                    //下载暂停，回调一次
                    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                        Constants.GameLog(TAG + "onDownloadPaused===" + "totalBytes=" + totalBytes + ",currBytes=" + currBytes + ",fileName=" + fileName + ",appName=" + appName);
                    }

                    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                        Constants.GameLog(TAG + "onDownloadFinished==" + "totalBytes=" + totalBytes + ",fileName=" + fileName + ",appName=" + appName);
                    }

                    //安装完成，回调一次
                    public void onInstalled(String fileName, String appName) {
                        Constants.GameLog(TAG + "onInstalled==" + ",fileName=" + fileName + ",appName=" + appName);
                    }

                    public void onIdle() {

                    }
                });

            }

            // This no-argument variant does nothing; readiness is handled by the overload that
            // receives the ad.
            @Override
            public void onRewardVideoCached() {

            }

            @Override
            public void onRewardVideoCached(TTRewardVideoAd ttRewardVideoAd) {
                Constants.GameLog("Callback --> onRewardVideoCached");
                bLoadFinish = true;
                // Replaces the instance stored at load time with the one passed to the cached
                // callback.
                mTTad_JiLiAd = ttRewardVideoAd;
                // 3 is this provider's index in VideoloadSuccess's name table, which logs "穿山甲".
                VideoShunXuLoad.VideoloadSuccess(3);
                AppActivity.ReqGangGaoStatus(Constants.VideoKeyPingJieNew("CSJ","5317500",codeId,1));// - 上传视频聚合-穿山甲-加载成功
            }
        });
    }


    /**
     * Only the first call has any effect, so the ad loader is created once.
     */
    public static void onCreate(Activity activity) {
        if (mActivity == null) {
            mActivity = activity;
            mTTAdNativePublic = TTAdManagerHolder.get().createAdNative(mActivity);
        }
    }


    //播放激励视频的方法
    public static void playJili() {
        // If no ad is ready, nothing is shown and nothing else is reported from here.
        if (bLoadFinish) {
            mTTad_JiLiAd.showRewardVideoAd(mActivity);
            // Builds the new key from its previous value plus this provider's tag, number and code
            // id.
            Constants.Current_Video_Key = Constants.VideoKeyPingJie(Constants.Current_Video_Key,"CSJ","5317500",codeId);
            AppActivity.UserWatckClickDown(1);
        }
        // The flag is cleared in both cases, so one loaded ad is shown at most once and a new
        // loadJiLiAd is needed.
        bLoadFinish = false;
    }
}
