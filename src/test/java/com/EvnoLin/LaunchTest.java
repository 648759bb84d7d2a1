/*
 * Starts the game the way the launcher does, through the loading screen, and hands the resulting
 * game intent to the other tests. The one test here also checks that the game activity ends up
 * resumed and becomes the current FacebookEnabledActivity instance.
 */
package com.EvnoLin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.util.Log;

import com.EvnoLin.DiscoBees.DiscoBees;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/**
 * The start: plays Android's part from the launcher to the game activity, with the log printed.
 * Other tests start the game through {@link #startGame}.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    /** Launches LoadingScreenActivity as the launcher does and returns the intent it starts. */
    static Intent launch(Intent extras) {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.EvnoLin.DiscoBees");
        // Extras are merged into the launcher intent, so a notification's launch type passes
        // through the loading screen.
        if (extras != null) launcher.putExtras(extras);
        LoadingScreenActivity splash = Robolectric.buildActivity(LoadingScreenActivity.class, launcher).setup().get();
        Log.i("LaunchTest", "LoadingScreenActivity shows " + splash.findViewById(R.id.splash_img));
        assertNotNull(splash.findViewById(R.id.splash_img));
        // The loading screen starts the game after a delay, so the looper is run forward 100 ms
        // before the started intent is read; if nothing was started yet, the result is null.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return shadowOf(splash).getNextStartedActivity();
    }

    static ActivityController<DiscoBees> startGame() {
        return Robolectric.buildActivity(DiscoBees.class, launch(null)).setup();
    }

    @Test
    public void launcherStartsTheGameActivity() {
        // Sends every log line to standard output, so the launch can be followed in the test
        // output.
        ShadowLog.stream = System.out;
        Intent game = launch(null);
        assertEquals("com.EvnoLin.DiscoBees.DiscoBees", game.getComponent().getClassName());
        ActivityController<DiscoBees> controller = Robolectric.buildActivity(DiscoBees.class, game).setup();
        assertTrue(controller.get().isResumed());
        assertEquals(controller.get(), FacebookEnabledActivity.getInstance());
    }
}
