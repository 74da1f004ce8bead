/*
 * Keeps one rewarded video ready by walking a server-supplied list of ad providers in order.
 * initServerPercentage splits the pipe-separated provider, id and group-id strings into parallel
 * arrays, initializes every provider class and loads index 0. Providers call back VideoloadSuccess
 * to mark a video ready, or loadFailure to try the next index, wrapping to 0 after a 5 second
 * pause. PlayJiLiVideo sends the play to the current provider and resets the index. After the ad
 * closes, playFinish notifies the game and loads again.
 */
package org.cocos2dx.javascript;

import android.app.Activity;

import java.util.Timer;
import java.util.TimerTask;

import org.cocos2dx.javascript.JiliVideo.CSJJiliActivty;
import org.cocos2dx.javascript.JiliVideo.GDTJiLiActivty;
import org.cocos2dx.javascript.JiliVideo.GroMoreActivty;
import org.cocos2dx.javascript.JiliVideo.KSJiLiActivty;

/**
 * 加载视频顺序执行类
 */
public class VideoShunXuLoad {
    private static final String TAG = "VideoShunXuLoad :";
    /**
     * The three arrays are parallel and indexed by current_index, so video_pid and video_groupid
     * need at least as many entries as video_adv.
     */
    private static String[] video_adv;
    private static String[] video_pid;
    private static String[] video_groupid;
    private static int current_index = 0;
    /**
     * Set by PlayJiLiVideo and consumed by playFinish, so each play triggers one game callback and
     * one reload.
     */
    private static boolean bClickControl;
    /**
     * Set by any provider's load success and cleared when a play starts.
     */
    private static boolean bLoadSuccess = false;

    private static Activity activity;
    private static int max_ad_len;


    public static void PlayJiLiVideo() {
        // Without a ready video, the game gets a failure and no reload is started here.
        if (!bLoadSuccess) {
            AppActivity.VideoFailure();
            return;
        }
        bClickControl = true;
        bLoadSuccess = false;
        // A tag matching no case plays nothing, although both flags have already been changed.
        switch (video_adv[current_index]) {
            case "KS":
                KSJiLiActivty.playJili();
                break;
            case "YLH":
                GDTJiLiActivty.playJili();
                break;
            case "CSJ":
                CSJJiliActivty.playJili();
                break;
            case "GM":
                GroMoreActivty.playJili();
                break;
        }
        // The next load starts again from the first provider. playFinish's loadAD then uses index
        // 0.
        current_index = 0;

    }

    public static void VideoloadSuccess(int status) {
        // status indexes this table: 0 快手, 1 优量汇, 2 GM, 3 穿山甲. The provider classes pass 1 and 3.
        String[] adv = new String[]{"快手", "优量汇", "GM", "穿山甲"};

        Constants.GameLog(TAG + adv[status] + "加载成功");
        bLoadSuccess = true;
    }

    public static void initServerPercentage(String vedio_adv, String vedio_pid, String vedio_groupid, String vedio_if_screen, String vedio_put_icon, Activity mainActivity) {
        activity = mainActivity;
        Constants.GameLog(TAG + "加载视频信息 ---- initServerPercentage");
        // split takes a regex, so the pipe is escaped. "KS|YLH|CSJ" becomes {"KS","YLH","CSJ"}.
        VideoShunXuLoad.video_adv = vedio_adv.split("\\|");
        VideoShunXuLoad.video_pid = vedio_pid.split("\\|");

        VideoShunXuLoad.video_groupid = vedio_groupid.split("\\|");
        max_ad_len = video_adv.length;

        // 加载所有的基础视频
        KSJiLiActivty.onCreate(activity);
        GroMoreActivty.onCreate(activity);
        GDTJiLiActivty.onCreate(activity);
        CSJJiliActivty.onCreate(activity);
        loadAD();
    }
    /**
     * 加载视频
     */
    public static void loadAD() {
        switch (video_adv[current_index]) {
            case "KS":
                KSJiLiActivty.loadJiLiAd(video_pid[current_index]);
                break;
            case "YLH":
                GDTJiLiActivty.loadJiLiAd(video_pid[current_index]);
                break;
            case "GM":
                // "GM" is the only provider that needs a group id as well as the position id.
                GroMoreActivty.loadJiLiAd(video_groupid[current_index], video_pid[current_index]);
                break;
            case "CSJ":
                CSJJiliActivty.loadJiLiAd(video_pid[current_index]);
                break;
        }

    }

    /**
     * error_num is not read. With three providers, index 2 becomes 3 and wraps to 0, so loadAD
     * waits 5000 ms. Index 0 becomes 1 and loads at once.
     */
    public static void loadFailure(int error_num) {
        current_index++;
        current_index = current_index >= max_ad_len ? 0 : current_index;
        if (current_index == 0) {
            Timer timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    timer.cancel();
                    loadAD();
                }
            }, 5000);
        } else {
            loadAD();
        }

    }

    public static void playFinish(int status) {
        if (bClickControl) {
            bClickControl = false;
            Timer timer1 = new Timer();
            timer1.schedule(new TimerTask() {
                @Override
                public void run() {
                    timer1.cancel();
                    AppActivity.CallbackCocos(0, "");
                }
            }, 100);
            // Loading starts at once, while the game callback follows 100 ms later on the timer
            // thread.
            loadAD();
        }

    }
}
