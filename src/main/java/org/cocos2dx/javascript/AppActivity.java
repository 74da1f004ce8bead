package org.cocos2dx.javascript;

import android.os.Bundle;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

/**
 * The game's activity. The static calls hand the ad wrappers' news to the game's script, and take
 * the game's calls, which can't hand over an Activity.
 */
public class AppActivity extends Cocos2dxActivity {

    private static AppActivity app;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        app = this;
    }

    private static void evalString(final String script) {
        app.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString(script);
            }
        });
    }

    public static void VideoFailure() {
        evalString("window.VideoFailure()");
    }

    public static void CallbackCocos(int status, String data) {
        evalString("window.CallbackCocos(" + status + ",\"" + data + "\")");
    }

    public static void ReqGangGaoStatus(String key) {
        evalString("window.ReqGangGaoStatus(\"" + key + "\")");
    }

    public static void setUserClickDownload() {
        evalString("window.setUserClickDownload()");
    }

    public static void UserWatckClickDown(int status) {
        evalString("window.UserWatckClickDown(" + status + ",\"" + Constants.Current_Video_Key + "\")");
    }

    /**
     * Called by the game.
     */
    public static void setUserGameId(String userGameId) {
        Constants.USER_GAME_ID = userGameId;
    }

    /**
     * Called by the game with the pipe-separated source lists, for example "KS|YLH|GM".
     */
    public static void initServerPercentage(String adv, String pid, String groupid, String if_screen, String put_icon) {
        VideoShunXuLoad.initServerPercentage(adv, pid, groupid, if_screen, put_icon, app);
    }
}
