/*
 * Loads and shows one rewarded video through the GroMore SDK (com.bytedance.msdk) and reports each
 * step to the game and to VideoShunXuLoad under index 2. The host must call onCreate first so
 * activity is set, then loadJiLiAd, then playJili. The load callbacks set loadSuccess, which
 * Verification exposes and playJili checks together with the ad's isReady before showing. A load
 * failure, or a play attempt with nothing ready, leads to VideoShunXuLoad.loadFailure(2) from a
 * one-shot Timer, and closing a shown ad leads to playFinish(2). All state is static, so one ad is
 * held at a time and each load replaces the previous one.
 */
package org.cocos2dx.javascript.JiliVideo;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.text.TextUtils;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.GMAdEcpmInfo;
import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardAd;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardedAdListener;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardedAdLoadCallback;
import com.bytedance.msdk.api.v2.slot.GMAdOptionUtil;
import com.bytedance.msdk.api.v2.slot.GMAdSlotRewardVideo;

import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.javascript.Constants;
import org.cocos2dx.javascript.VideoShunXuLoad;

public class GroMoreActivty{

    /**
     * Regenerated on every load and appended to the user ID, so each request carries a fresh
     * value.
     */
    private static String randomString = "";

    /**
     * Placement ID of the latest load. The cached, failed and play reports read it when they run,
     * so a newer load changes what an older callback reports.
     */
    private static String mPid = "";

    private static final String TAG ="GroMoreActivty :";
    /**
     * Ad instance of the latest load; each loadJiLiAd call replaces it, and playJili shows it.
     */
    private static GMRewardAd mttRewardAd;
    /**
     * Set once by onCreate and used both to build the ad and to show it.
     */
    static Activity activity;


    /**
     * True from a cached-video callback until the next play attempt or load failure, so callers
     * can poll it before calling playJili.
     */
    public static boolean Verification(){
        return loadSuccess;
    }


    /**
     * Raised only in onRewardVideoCached, not in onRewardVideoAdLoad, so an ad that has loaded but
     * not cached still counts as not ready.
     */
    private static boolean loadSuccess = false;


    public static void loadJiLiAd(String mPid ,String adUnitId){
        GroMoreActivty.mPid = mPid;
        Constants.GameLog("GroMoreActivty :Gmpid"+mPid);
        mttRewardAd = new GMRewardAd(activity, adUnitId);
        randomString = Constants.getRandomString();
        // Pass-through ID for server-side reward checks, with fields joined by '|'. With
        // USER_GAME_ID "u1", mPid "p2" and random "r3" it is "u1|5317500|p2|r3".
        String userId =Constants.USER_GAME_ID+"|5317500|"+mPid+"|"+randomString;
        GMAdSlotRewardVideo adSlotRewardVideo = new GMAdSlotRewardVideo.Builder()
                //是否静音
                .setMuted(true)
                //设置激励视频播放的音量，值设置范围0-1
                .setVolume(0.5f)
                .setGMAdSlotGDTOption(GMAdOptionUtil.getGMAdSlotGDTOption().build())
                .setGMAdSlotBaiduOption(GMAdOptionUtil.getGMAdSlotBaiduOption().build())
                //设置激励视频服务器验证的用户唯一id，这里需要复合透传ID给服务器下发用
                .setUserID(userId)
                .setUseSurfaceView(true)
                .setOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .build();

        Constants.GameLog("GroMoreActivty :UserID = "+userId);
        // The callbacks run later; nothing after loadAd waits for them.
        mttRewardAd.loadAd(adSlotRewardVideo, new GMRewardedAdLoadCallback() {
            @Override
            public void onRewardVideoAdLoad() {
                // Everything in this callback only writes logs; readiness is decided by
                // onRewardVideoCached.
                List<GMAdEcpmInfo> adEcpmInfos = mttRewardAd.getMultiBiddingEcpm();
                if (adEcpmInfos != null) {
                    for (GMAdEcpmInfo media : adEcpmInfos) {
                        Constants.GameLog("GroMoreActivty :***多阶+client相关信息*** " + "AdNetworkPlatformId"
                                + media.getAdNetworkPlatformId() + "  AdNetworkRitId:" + media.getAdNetworkRitId()
                                + "  ReqBiddingType:" + media.getReqBiddingType() + "  PreEcpm:" + media.getPreEcpm()
                                + "  LevelTag:" + media.getLevelTag() + "  ErrorMsg:" + media.getErrorMsg());
                    }
                }

                GMAdEcpmInfo bestEcpm = mttRewardAd.getBestEcpm();
                if (bestEcpm != null) {
                    Constants.GameLog("GroMoreActivty :***实时填充/缓存池中价格最优的代码位信息*** " + "AdNetworkPlatformId"
                            + bestEcpm.getAdNetworkPlatformId() + "  AdNetworkRitId:" + bestEcpm.getAdNetworkRitId()
                            + "  ReqBiddingType:" + bestEcpm.getReqBiddingType() + "  PreEcpm:" + bestEcpm.getPreEcpm()
                            + "  LevelTag:" + bestEcpm.getLevelTag() + "  ErrorMsg:" + bestEcpm.getErrorMsg());
                }

                List<GMAdEcpmInfo> adEcpmInfosAll = mttRewardAd.getCacheList();
                if (adEcpmInfosAll != null) {
                    for (GMAdEcpmInfo media : adEcpmInfosAll) {
                        Constants.GameLog("GroMoreActivty :***缓存池的全部信息*** " + "AdNetworkPlatformId"
                                + media.getAdNetworkPlatformId() + "  AdNetworkRitId:" + media.getAdNetworkRitId()
                                + "  ReqBiddingType:" + media.getReqBiddingType() + "  PreEcpm:" + media.getPreEcpm()
                                + "  LevelTag:" + media.getLevelTag() + "  ErrorMsg:" + media.getErrorMsg());
                    }
                }
                Constants.GameLog("GroMoreActivty :load RewardVideo ad success !"+mttRewardAd.isReady());

                if (mttRewardAd != null) {
                    Constants.GameLog("GroMoreActivty :reward ad loadinfos: " + mttRewardAd.getAdLoadInfoList());
                }

            }
            @Override
            public void onRewardVideoCached() {
                Constants.GameLog("GroMoreActivty :onRewardVideoCached....缓存成功"+mttRewardAd.isReady());
                // Set before VideoShunXuLoad is notified, so Verification already returns true
                // during and after that call.
                loadSuccess = true;
                VideoShunXuLoad.VideoloadSuccess(2);
                Constants.GameLog("GroMoreActivty :激励视频素材缓存成功！");
                // The last argument is 1 on this success path and 2 in onRewardVideoLoadFail.
                AppActivity.ReqGangGaoStatus(Constants.VideoKeyPingJieNew("GM","5317500",GroMoreActivty.mPid,1));
                Constants.GameLog("GroMoreActivty :---------->！ GM加载成功mPid"+GroMoreActivty.mPid);

            }

            @Override
            public void onRewardVideoLoadFail(final AdError adError) {
                Constants.GameLog("GM视频加载失败----adError"+adError.message+" code ="+adError.code);
                Constants.GameLog("GM视频加载失败----11111");
                // Cleared so that playJili takes its failure path until a later load caches.
                loadSuccess = false;
                AppActivity.ReqGangGaoStatus(Constants.VideoKeyPingJieNew("GM","5317500",GroMoreActivty.mPid,2));
                Constants.GameLog("GM视频加载失败----222222");
                // The failure is passed on 10 ms later from the Timer's own thread, after this
                // callback has returned. cancel() inside run then ends that thread, so each
                // failure uses one short-lived timer.
                final Timer timer =new Timer();
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        Constants.GameLog("GM视频加载失败----33333");
                        VideoShunXuLoad.loadFailure(2);
                        timer.cancel();
                    }
                },10);
            }

        });
    }

    /**
     * Only the first Activity is kept; later calls with another Activity are ignored.
     */
    public static void onCreate(Activity act) {
        if (activity == null){
            activity = act;
        }
    }




    public static void playJili(){

        Constants.GameLog("GroMoreActivty : GM0000000000000000000播放");

        // Any failing check leads to the failure path. Short-circuit evaluation means isReady is
        // asked only when mttRewardAd is non-null.
        if (!loadSuccess || mttRewardAd== null || !mttRewardAd.isReady()) {
            Constants.GameLog("GroMoreActivty :loadSuccess="+loadSuccess+",mttRewardAd="+mttRewardAd+", mttRewardAd.isReady():"+ (mttRewardAd != null && mttRewardAd.isReady())+" mttRewardAd = "+(mttRewardAd != null));
            Constants.GameLog("GM视频缓存失效-----重新加载");
            // Reset even if it was already false, so the next success must come from a new cache
            // callback.
            loadSuccess = false;
            AppActivity.VideoFailure();
            // Unlike the 10 ms delay after a load error, this waits 5000 ms before moving the
            // sequence on.
            final Timer timer =new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    VideoShunXuLoad.loadFailure(2);
                    timer.cancel();
                }
            },5000);
            return;
        }
        // Cleared before showing, so a second playJili call cannot show the same ad again.
        loadSuccess = false;
        // The listener is attached before showRewardAd so that the close and click events of this
        // show reach it.
        mttRewardAd.setRewardAdListener(mTTRewardedAdListener);
        mttRewardAd.showRewardAd(activity);
        // Appends this source's fields to the running key instead of replacing it.
        Constants.Current_Video_Key = Constants.VideoKeyPingJie(Constants.Current_Video_Key,"GM","5317500",mPid);
        AppActivity.UserWatckClickDown(1);
    }




    /**
     * One shared listener is reused for every shown ad. Only the close callback drives
     * VideoShunXuLoad; the click callback flags a download click, and the others only log.
     */
    private static GMRewardedAdListener mTTRewardedAdListener = new GMRewardedAdListener() {
        /**
         * 激励视频广告关闭时触发
         */
        @Override
        public void onRewardedAdClosed() {
            Constants.GameLog("GroMoreActivty :GM关闭视频");
            // Index 2 matches the load reports and tells the sequence that this source has
            // finished playing.
            VideoShunXuLoad.playFinish(2);
        }

        /**
         * 激励视频广告播放完成后触发
         */
        @Override
        public void onVideoComplete() {
            Constants.GameLog("GroMoreActivty :onVideoComplete");
            Constants.GameLog("GroMoreActivty :激励onVideoComplete！");
        }

        /**
         * 激励视频广告播放出错时触发
         */
        @Override
        public void onVideoError() {
            Constants.GameLog("GroMoreActivty :onVideoError");
            Constants.GameLog("GroMoreActivty :激励onVideoError！");
        }

        @Override
        public void onSkippedVideo() {

        }

        /**
         * 激励视频广告显示时触发
         */
        @Override
        public void onRewardedAdShow() {
            Constants.GameLog("GroMoreActivty :onRewardedAdShow");
        }

        /**
         * 激励视频广告显示失败时触发
         *
         * @param adError 失败的原因。
         */
        @Override
        public void onRewardedAdShowFail(AdError adError) {
            // The defaults stay 0 and empty when the SDK passes no error object.
            int errCode = 0;
            String errMsg = "";
            if (adError != null) {
                //输出失败原因
                errCode = adError.thirdSdkErrorCode;
                errMsg = adError.thirdSdkErrorMessage;
            }
            Constants.GameLog("GroMoreActivty :激励onRewardedAdShowFail！ errCode: " + errCode
                    + ", errMsg: " + errMsg);

            Constants.GameLog("GroMoreActivty :onRewardedAdShowFail, errCode: " + errCode + ", errMsg: " + errMsg);
        }

        /**
         * 激励视频广告点击时触发
         */
        @Override
        public void onRewardClick() {
            Constants.GameLog("GroMoreActivty :onRewardClick");
            Constants.GameLog("GroMoreActivty :激励onRewardClick！");
            AppActivity.setUserClickDownload();
        }

        @Override
        public void onRewardVerify(RewardItem rewardItem) {
            Map<String, Object> customDatas = rewardItem.getCustomData();
            if (customDatas != null) {
                // A null or missing flag counts as false, so the else branch runs.
                Boolean isGroMoreServerSideVerify = (Boolean) customDatas.get("isGroMoreServerSideVerify");
                if (isGroMoreServerSideVerify != null && isGroMoreServerSideVerify) {
                    // Server-side verification is confirmed to the SDK only when that flag is
                    // true.
                    rewardItem.rewardVerify();
                    //广告系统产生的服务端交易号
                    String transId = (String) customDatas.get("transId");
                    Constants.GameLog("GroMoreActivty :onRewardVerify: " + transId);
                } else {
                    // 该广告填充的平台信息
                    String adnName = (String) customDatas.get("adnName");
                    if (!TextUtils.isEmpty(adnName)) {
                        switch (adnName) {
                            case "gdt":
                                break;
                        }
                    }
                }
            }
            Constants.GameLog("GroMoreActivty :onRewardVerify");
        }


    };


}
