/*
 * Drives the ad flow the way the game does, through AppActivity's static calls, and checks what
 * reaches the game: the message of each log entry under the "evalString" tag. Each test first
 * resets the static state of the load sequence and of the ad wrappers, then starts a fresh
 * activity. The helpers load, play and press each let the main looper and timers run for a while,
 * so that posted work, dialogs and fall-through to the next source finish before the checks run.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.cocos2dx.javascript.JiliVideo.CSJJiliActivty;
import org.cocos2dx.javascript.JiliVideo.GDTJiLiActivty;
import org.cocos2dx.javascript.JiliVideo.GroMoreActivty;
import org.cocos2dx.javascript.JiliVideo.KSJiLiActivty;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

/**
 * The game's jobs through AppActivity, read from what the game was handed ("evalString").
 */
@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {

    @Before
    public void startApp() {
        // The sequence and the wrappers are static: each test starts as a new app would.
        ReflectionHelpers.setStaticField(VideoShunXuLoad.class, "current_index", 0);
        ReflectionHelpers.setStaticField(VideoShunXuLoad.class, "bLoadSuccess", false);
        ReflectionHelpers.setStaticField(VideoShunXuLoad.class, "bClickControl", false);
        ReflectionHelpers.setStaticField(GDTJiLiActivty.class, "mActivity", null);
        ReflectionHelpers.setStaticField(GroMoreActivty.class, "activity", null);
        CSJJiliActivty.mActivity = null;
        Constants.USER_GAME_ID = "";
        Constants.Current_Video_Key = "";
        // setup() runs onCreate, which stores the activity that evalString posts every script
        // through; without it no call could reach the game.
        Robolectric.buildActivity(AppActivity.class).setup();
    }

    /**
     * Keeps the order in which the scripts were logged, so tests can compare whole runs as one
     * string.
     */
    static List<String> game() {
        List<String> scripts = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("evalString")) {
            scripts.add(item.msg);
        }
        return scripts;
    }

    /**
     * Throws IndexOutOfBoundsException when nothing was sent, so it is only used after a step that
     * must answer the game.
     */
    static String last() {
        List<String> game = game();
        return game.get(game.size() - 1);
    }

    static void load(String adv, String pid, String groupid) throws InterruptedException {
        // The last two arguments, if_screen and put_icon, are left empty.
        AppActivity.initServerPercentage(adv, pid, groupid, "", "");
        RunApp.runFor(300);
    }

    static void play() throws InterruptedException {
        VideoShunXuLoad.PlayJiLiVideo();
        RunApp.runFor(50);
    }

    static void press(int button) throws InterruptedException {
        // getLatestDialog is null before any ad is shown, so pressing then throws
        // NullPointerException.
        ShadowDialog.getLatestDialog().findViewById(button).performClick();
        RunApp.runFor(300);
    }

    @Test
    public void configLoadsTheFirstSource() throws InterruptedException {
        load("KS|YLH", "123|777", "g0|g1");
        assertEquals("[window.ReqGangGaoStatus(\"KS|925100036|123|1\")]", game().toString());
    }

    @Test
    public void failingSourceFallsToTheNext() throws InterruptedException {
        // Pos id 0 makes KS fail with status 2, so the sequence moves to YLH with 777, which loads
        // with status 1.
        load("KS|YLH", "0|777", "g0|g1");
        assertEquals("[window.ReqGangGaoStatus(\"KS|925100036|0|2\"), window.ReqGangGaoStatus(\"YLH|1200677801|777|1\")]",
                game().toString());
    }

    @Test
    public void playAndCloseThroughEachSourceCallsBackCocos() throws InterruptedException {
        // Each row is a source and an id its loader accepts; ShadowLog.clear keeps last() from
        // reading an earlier source's run.
        String[][] sources = {{"KS", "5"}, {"YLH", "777"}, {"GM", "unit1"}, {"CSJ", "c1"}};
        for (String[] source : sources) {
            startApp();
            ShadowLog.clear();
            load(source[0], source[1], "g");
            play();
            // button2 closes the ad, which is what makes the app call CallbackCocos.
            press(android.R.id.button2);
            assertEquals(source[0], "window.CallbackCocos(0,\"\")", last());
        }
    }

    @Test
    public void emptyCsjIdFallsThrough() throws InterruptedException {
        // The empty first pid gives CSJ an empty code id, which fails with status 2 before YLH
        // loads.
        load("CSJ|YLH", "|777", "g0|g1");
        assertEquals("[window.ReqGangGaoStatus(\"CSJ|5317500||2\"), window.ReqGangGaoStatus(\"YLH|1200677801|777|1\")]",
                game().toString());
    }

    @Test
    public void disabledKsAdFailsAndTheNextSourceLoads() throws InterruptedException {
        load("KS|YLH", "5|777", "g0|g1");
        // Turns off the loaded KS ad through its private "enabled" field, so play finds it
        // unusable and the game gets VideoFailure before YLH loads.
        ReflectionHelpers.setField(ReflectionHelpers.getStaticField(KSJiLiActivty.class, "mRewardVideoAd"), "enabled", false);
        // Clears the load's scripts so only what play sets off is compared.
        ShadowLog.clear();
        play();
        RunApp.runFor(300);
        assertEquals("[window.VideoFailure(), window.ReqGangGaoStatus(\"YLH|1200677801|777|1\")]", game().toString());
    }

    @Test
    public void clickTellsTheGame() throws InterruptedException {
        load("YLH", "777", "g");
        play();
        press(android.R.id.button1);
        assertEquals("window.setUserClickDownload()", last());
    }

    @Test
    public void playTellsTheGameTheShownKey() throws InterruptedException {
        // KS fails on pos id 0, so GM is shown, and its key carries the second group id, g1.
        load("KS|GM", "0|unit1", "g0|g1");
        play();
        assertTrue(game().contains("window.UserWatckClickDown(1,\"GM|5317500|g1\")"));
    }

    @Test
    public void gameIdReachesTheAdRequest() throws InterruptedException {
        // Set before load, so the GM request logged under "JiliVideo" starts with 42.
        AppActivity.setUserGameId("42");
        load("GM", "unit1", "g");
        boolean sent = false;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("JiliVideo")) {
            sent |= item.msg.startsWith("GroMoreActivty :UserID = 42|5317500|g|");
        }
        assertTrue(sent);
    }

    @Test
    public void onlyOnePlayAndOneClosePerLoad() throws InterruptedException {
        load("KS", "5", "g");
        play();
        // A second play with no new load answers VideoFailure.
        play();
        assertEquals("window.VideoFailure()", last());
        press(android.R.id.button2);
        // The second press reuses the dismissed dialog, whose button still runs, so the single
        // callback shows a repeated close is dropped.
        press(android.R.id.button2);
        int callbacks = 0;
        for (String script : game()) {
            if (script.startsWith("window.CallbackCocos")) callbacks++;
        }
        assertEquals(1, callbacks);
    }
}
