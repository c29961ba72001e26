/*
 * Checks when the app asks for an app-open ad by counting the "load" log lines the ad stub writes.
 * The splash screen asks once, then opens the main screen and finishes, and the app asks once more
 * on each return to the foreground.
 */
package com.mx.oblenex.mxtech.hdvideoplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * ShadowLog keeps every log line of the test, so only AppOpenAd entries starting with "load "
     * are counted.
     */
    private static long adLoads() {
        return ShadowLog.getLogsForTag("AppOpenAd").stream().filter(l -> l.msg.startsWith("load ")).count();
    }

    @Test
    public void splashAsksForAnAppOpenAdThenOpensTheMainScreen() {
        HD_Splsh_Activity splash = Robolectric.setupActivity(HD_Splsh_Activity.class);

        assertEquals(1, adLoads());
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(HD_Main_Activity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void returnToTheForegroundAsksForAnAppOpenAd() {
        // The platform's part: the process-lifecycle provider of the merged manifest.
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class,
                "com.mx.oblenex.mxtech.hdvideoplayer.lifecycle-process");
        ActivityController<HD_Main_Activity> main = Robolectric.buildActivity(HD_Main_Activity.class).setup();
        long before = adLoads();

        main.pause().stop();
        // ProcessLifecycleOwner reports the app as backgrounded only 700 ms after its last
        // activity stops. Idling a second lets that happen, so the restart counts as a new return
        // to the foreground.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        main.restart().start().resume();

        assertEquals(before + 1, adLoads());
    }
}
