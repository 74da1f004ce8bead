package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Sources that all fail retry every 5 s for as long as the app runs, so this has a JVM of its own.
 */
@RunWith(RobolectricTestRunner.class)
public class NothingLoadedTest {

    @Test
    public void playWithNothingLoadedFailsAndTheRoundStartsOverAfterFiveSeconds() throws InterruptedException {
        Robolectric.buildActivity(AppActivity.class).setup();
        AppActivityTest.load("YLH|KS", "|0", "g0|g1");
        AppActivityTest.play();
        assertTrue(AppActivityTest.game().contains("window.VideoFailure()"));
        assertEquals(1, Collections.frequency(AppActivityTest.game(), "window.ReqGangGaoStatus(\"YLH|1200677801||2\")"));
        RunApp.runFor(5300);
        assertEquals(2, Collections.frequency(AppActivityTest.game(), "window.ReqGangGaoStatus(\"YLH|1200677801||2\")"));
    }
}
