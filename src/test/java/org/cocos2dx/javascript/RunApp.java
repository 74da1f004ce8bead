package org.cocos2dx.javascript;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/**
 * Starts the app and does the game's and the viewer's part, from system properties:
 * mvn -q test -Dtest=RunApp -Duser=42 "-Dadv=KS|YLH|GM" "-Dpid=0|777|unit1" "-Dgroupid=g0|g1|g2"
 * -Dsteps takes play, click, close and wait, comma-separated.
 */
@RunWith(RobolectricTestRunner.class)
public class RunApp {

    @Test
    public void run() throws InterruptedException {
        ShadowLog.stream = System.out;
        Robolectric.buildActivity(AppActivity.class).setup();
        AppActivity.setUserGameId(System.getProperty("user", ""));
        AppActivity.initServerPercentage(System.getProperty("adv", "KS"), System.getProperty("pid", "1"),
                System.getProperty("groupid", ""), "", "");
        runFor(300);
        for (String step : System.getProperty("steps", "play,click,close,play,close").split(",")) {
            System.out.println("---- " + step);
            Dialog ad = ShadowDialog.getLatestDialog();
            switch (step.trim()) {
                case "play":
                    VideoShunXuLoad.PlayJiLiVideo();
                    break;
                case "click":
                    if (ad != null) ad.findViewById(android.R.id.button1).performClick();
                    break;
                case "close":
                    if (ad != null) ad.findViewById(android.R.id.button2).performClick();
                    break;
                case "wait":
                    runFor(6000);
                    break;
            }
            runFor(300);
        }
    }

    /** Lets the main looper and the timers run for ms milliseconds. */
    static void runFor(long ms) throws InterruptedException {
        long end = System.currentTimeMillis() + ms;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
