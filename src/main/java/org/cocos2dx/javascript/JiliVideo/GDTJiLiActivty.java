/*
 * Loads and shows one rewarded video through RewardVideoAD, building a new ad object for each
 * request with a server-side verification user id. onCreate only stores the activity. loadJiLiAd
 * creates the ad, sets its options and starts the load, and the listener reports success or
 * failure to VideoShunXuLoad as provider 1 and posts status keys to AppActivity. playJili shows
 * the ad only if it has loaded and is still valid. Otherwise it reports failure so the provider
 * list moves on.
 */
package org.cocos2dx.javascript.JiliVideo;

import android.app.Activity;

import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.ads.rewardvideo.ServerSideVerificationOptions;
import com.qq.e.comm.util.AdError;

import java.util.Locale;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.javascript.Constants;
import org.cocos2dx.javascript.VideoShunXuLoad;

/**
 * 广点通加载类
 */

public class GDTJiLiActivty {
    private static final String TAG = "GDTJiLiActivty";
    /**
     * True from onADLoad until onError or the next playJili call.
     */
    private static boolean bLoadFinish = false;
    /**
     * Replaced on each loadJiLiAd call, so only the latest request's ad can be shown.
     */
    public static RewardVideoAD mRewardVideoAD;

    static Activity mActivity;
    public static String codeId = "";
    private static String mPosId = "";
    public static int PosIdCount;
    /**
     * Written only in playJili, from the apk info url of the ad being shown.
     */
    private static String packName = "";

    public static boolean Verification() {
        // Because of &&, isValid is called only after onADLoad has set the flag, which needs an ad
        // object. isValid also rejects an ad that loaded but has since expired.
        if (bLoadFinish && mRewardVideoAD.isValid()) {// 加载成功广告有效，返回true
            return true;
        }
        return false;
    }

    public static void loadJiLiAd(String code_id) {
        codeId = code_id;
        // Unlike the TTAdNative class, readiness comes from onADLoad, without waiting for
        // onVideoCached.
        mRewardVideoAD = new RewardVideoAD(mActivity, codeId, new RewardVideoADListener() {
            @Override
            public void onADLoad() {
                Constants.GameLog("---------->！ GDT加载成功 codeId" + codeId);
                bLoadFinish = true;
                AppActivity.ReqGangGaoStatus(Constants.VideoKeyPingJieNew("YLH","1200677801",codeId,1));// - 上传视频聚合-优量汇-加载成功
                // 1 selects "优量汇" in VideoloadSuccess's name table.
                VideoShunXuLoad.VideoloadSuccess(1);
            }

            @Override
            public void onVideoCached() {

            }

            @Override
            public void onADShow() {

            }

            @Override
            public void onADExpose() {

            }

            @Override
            public void onReward(Map<String, Object> map) {
                // The transaction id is only logged, and the reward is not acted on here.
                Constants.GameLog("onReward "+map.get("transId"));
            }

            @Override
            public void onADClick() {
                Constants.GameLog("广点通 onADClick");
                AppActivity.setUserClickDownload();
            }

            @Override
            public void onVideoComplete() {
                Constants.GameLog("广点通视频播放完毕");

            }

            @Override
            public void onADClose() {
                Constants.GameLog("广点通关闭视频");
                // The shared play-finish handler acts only if VideoShunXuLoad.PlayJiLiVideo
                // started this play.
                VideoShunXuLoad.playFinish(1);
            }

            @Override
            public void onError(AdError adError) {
                AppActivity.ReqGangGaoStatus(Constants.VideoKeyPingJieNew("YLH","1200677801",codeId,2));// - 上传视频聚合-优量汇-加载失败
                Constants.GameLog("广告加载失败===>" + String.format(Locale.getDefault(), "onError, error code: %d, error msg: %s",
                        adError.getErrorCode(), adError.getErrorMsg()));
                // Defers the failure 10 ms onto a Timer thread that cancels itself after one run.
                // The next provider's load starts from there.
                Timer timer = new Timer();
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        VideoShunXuLoad.loadFailure(1);
                        timer.cancel();
                    }
                }, 10);
                bLoadFinish = false;
            }
        }, true);
        /**
         * 配置媒体自定义服务器端验证信息
         */
        String GDT_USER_ID = Constants.USER_GAME_ID + "|" +"1200677801"+"|"+ codeId;
        // Set before loadAD so the user id goes with this request. For example, user "42" and code
        // "abc" give "42|1200677801|abc".
        ServerSideVerificationOptions SSVOptions = new ServerSideVerificationOptions.Builder()
                .setUserId(GDT_USER_ID)
                .build();

        mRewardVideoAD.setServerSideVerificationOptions(SSVOptions);
        /**
         * 加载广告
         */
        mRewardVideoAD.loadAD();
    }

    /**
     * Creates no SDK object; the ad itself is built per request in loadJiLiAd.
     */
    public static void onCreate(Activity activity) {
        if (mActivity == null) {
            mActivity = activity;
        }

    }


    public static void playJili() {
        if (Verification()) {
            /**
             * 广告加载成功(onADLoad回调)并且尚未过期。
             */
            mRewardVideoAD.showAD(mActivity);

            Constants.GameLog(TAG + "激励视频ApkInfoUrl" + mRewardVideoAD.getApkInfoUrl());
            if (mRewardVideoAD.getApkInfoUrl() != null && !mRewardVideoAD.getApkInfoUrl().isEmpty()) {
                // Takes the third "&"-separated part and drops its first 8 characters.
                // "package=com.x.y" gives "com.x.y". With fewer than three parts, or a shorter
                // third part, packName is left as it was.
                String[] parts = mRewardVideoAD.getApkInfoUrl().split("&");
                if (parts.length > 2 && parts[2].length() >= 8) {
                    packName = parts[2].substring(8);
                }
            }
            // Builds the new key from its previous value plus this provider's tag, number and code
            // id.
            Constants.Current_Video_Key = Constants.VideoKeyPingJie(Constants.Current_Video_Key, "YLH","1200677801",codeId);
            AppActivity.UserWatckClickDown(1);
        } else {
            // When no valid ad is ready, the game is told right away, and 10 ms later the provider
            // list advances and loads the next provider.
            AppActivity.VideoFailure();
            Timer timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    VideoShunXuLoad.loadFailure(1);
                    timer.cancel();
                }
            }, 10);
        }
        bLoadFinish = false;//不论广话是否成功播放,广话都没法再播放了，需要重新加载.
    }

}
