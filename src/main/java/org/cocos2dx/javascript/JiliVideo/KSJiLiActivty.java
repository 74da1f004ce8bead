/*
 * Loads and shows one rewarded video through KsAdSDK and reports to the game and to
 * VideoShunXuLoad under index 0. onCreate stores the Activity used for showing. loadJiLiAd drops
 * the previous ad and requests a new one; when the list comes back non-empty, it keeps the first
 * entry and sets bLoadFinish. playJili shows that ad after showRewardVideoAd attaches the
 * interaction listener, and closing the page reports playFinish(0). Load errors report
 * loadFailure(0) from a one-shot Timer.
 */
package org.cocos2dx.javascript.JiliVideo;

import android.app.Activity;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsNativeAd;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsVideoPlayConfig;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.javascript.Constants;
import org.cocos2dx.javascript.VideoShunXuLoad;

public class KSJiLiActivty {

    private static final String TAG = "KSRewardVideo";

    /**
     * Overwritten by each onCreate call and used only when the ad is shown.
     */
    public static Activity mActivity;


    /**
     * First ad of the latest successful load; set to null at the start of each load.
     */
    private static KsRewardVideoAd mRewardVideoAd = null;
    /**
     * Set true only by a load returning a non-empty list. Cleared when a load starts, on load error
     * and after every playJili call.
     */
    public static boolean bLoadFinish = false;
    private boolean mIsShowPortrait = true;//是否是竖屏
    public static KsNativeAd ad = null;
    /**
     * Latest code ID. Callbacks read it when they run, so a newer load changes what an older
     * callback reports.
     */
    static String codeId ="";
    /**
     * Never assigned here, so the scene builder receives the int default 0.
     */
    private static int screenOrientation;

    public static boolean Verification(){
        return bLoadFinish;
    }


    /**
     * codeId must be a decimal long, because Long.valueOf throws NumberFormatException on empty or
     * non-numeric text. The previous ad and its flag are dropped before the request is sent.
     */
    public static void loadJiLiAd(String codeId){
        KSJiLiActivty.codeId = codeId;
        mRewardVideoAd = null;
        bLoadFinish = false;
        KsScene.Builder builder = new KsScene.Builder(Long.valueOf(codeId)).screenOrientation(screenOrientation);
        Map<String ,String > map = new HashMap<>();
        // Extra data for the reward callback. For example, USER_GAME_ID "u1" and codeId "42" give
        // "u1|925100036|42".
        map.put("thirdUserId",Constants.USER_GAME_ID +"|925100036|"+codeId);
        builder.rewardCallbackExtraData(map);
        KsScene scene = builder.build();
        KsLoadManager mLoadManager = KsAdSDK.getLoadManager();
        mLoadManager.loadRewardVideoAd(scene,new KsLoadManager.RewardVideoAdListener() {
            @Override
            public void onError(int code, String msg) {
                //广告请求失败时回调
                bLoadFinish = false;
                // Status 2 marks this failure path and 1 marks the success path below.
                AppActivity.ReqGangGaoStatus(Constants.VideoKeyPingJieNew("KS","925100036",KSJiLiActivty.codeId,2));
                Constants.GameLog("广告加载失败"+code+"====>"+msg);
                // loadFailure(0) runs 10 ms later on the timer's thread, and cancel() inside run
                // then ends that thread.
                final Timer timer =new Timer();
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        VideoShunXuLoad.loadFailure(0);
                        timer.cancel();
                    }
                },10);
            }

            @Override
            public void onRewardVideoResult(List<KsRewardVideoAd> adList) {
            }

            @Override
            public void onRewardVideoAdLoad(List<KsRewardVideoAd> adList) {
                // A null or empty list leaves bLoadFinish false and reports nothing, neither
                // success nor failure.
                if (adList != null && adList.size() > 0) {
                    mRewardVideoAd = adList.get(0);
                    bLoadFinish = true;
                    VideoShunXuLoad.VideoloadSuccess(0);
                    Constants.GameLog("---------->！ KS加载成功 codeId"+KSJiLiActivty.codeId);
                    AppActivity.ReqGangGaoStatus(Constants.VideoKeyPingJieNew("KS","925100036",KSJiLiActivty.codeId,1));
                }
            }
        });
    }


    /**
     * Must run before playJili, because mActivity is the Activity the ad is shown on.
     */
    public static void onCreate(final Activity activity) {
        mActivity = activity;
        Constants.GameLog("KSRewardVideomRewardVideoAd 初始化");
    }





    /**
     * The flag is cleared whether or not anything was shown. When nothing was loaded, no failure
     * is reported; a loaded ad that is no longer enabled is reported as a failure.
     */
    public static void playJili(){

        // bLoadFinish becomes true only in the callback that also stores mRewardVideoAd, so
        // isAdEnable is asked of the ad from that load.
        if (bLoadFinish && mRewardVideoAd.isAdEnable()) {
            // Play config that keeps the video in portrait.
            KsVideoPlayConfig ad = new KsVideoPlayConfig.Builder().showLandscape(false).build();
            // Attaches the listener before the show call below so that dismiss and click events
            // are caught.
            showRewardVideoAd();
            mRewardVideoAd.showRewardVideoAd(mActivity, ad);
            // Appends this source's fields to the running key instead of replacing it.
            Constants.Current_Video_Key = Constants.VideoKeyPingJie(Constants.Current_Video_Key,"KS","5317500",codeId);
            AppActivity.UserWatckClickDown(1);
        } else if (bLoadFinish) {
            // It can't be shown: the game is told, and the sequence moves on to the next source.
            AppActivity.VideoFailure();
            final Timer timer =new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    VideoShunXuLoad.loadFailure(0);
                    timer.cancel();
                }
            },10);
        }
        // Because of this, a second playJili call without a new load takes neither branch.
        bLoadFinish = false;
    }








    /**
     * Returns without attaching anything when there is no enabled ad; playJili calls it only after
     * the same check has passed.
     */
    private static void showRewardVideoAd() {
        if (null == mRewardVideoAd || !mRewardVideoAd.isAdEnable()) {
            Constants.GameLog("暂无可用激励视频广告，请等待缓存加载或者重新刷新");
            return;
        }
        mRewardVideoAd.setRewardAdInteractionListener(new KsRewardVideoAd.RewardAdInteractionListener() {
            @Override
            public void onAdClicked() {
                Constants.GameLog("快手激励视频广告点击");
                AppActivity.setUserClickDownload();
            }

            @Override
            public void onPageDismiss() {
                Constants.GameLog("快手视频广告关闭");
                // The only callback that advances VideoShunXuLoad; reward and play-end events only
                // log.
                VideoShunXuLoad.playFinish(0);
            }

            @Override
            public void onVideoPlayError(int code, int extra) {
                //视频播放出错
                Constants.GameLog("激励视频广告播放出错");
            }

            @Override
            public void onVideoPlayEnd() {
                //视频播放完成
                Constants.GameLog("激励视频广告播放完成");
            }

            @Override
            public void onVideoPlayStart() {
                //视频开始播放
                Constants.GameLog("激励视频广告播放开始");

            }

            @Override
            public void onRewardVerify() {
                Constants.GameLog("激励视频广告获取激励");
            }

            @Override
            public void onVideoSkipToEnd(long playDuration) {
                Constants.GameLog("激励视频广告跳过播放完成");
            }

            @Override
            public void onRewardStepVerify(int taskType, int currentTaskStatus) {

            }

            @Override
            public void onExtraRewardVerify(int extraRewardType){

            }
        });

    }
}
