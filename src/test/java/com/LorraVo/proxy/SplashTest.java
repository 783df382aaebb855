/*
 * Starts the app as the launcher does and checks that the first screen is Splash with its action
 * bar hidden. It then waits in real time for Splash to hand over to MainActivity. Finally it
 * starts that activity from the recorded intent and prints its button and state text once the main
 * looper's queued work has run.
 */
package com.LorraVo.proxy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.LorraVo.proxy.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start, as Android does it: from the manifest's launcher intent. Also the README's start
 * command, which prints what the main screen then shows.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashTest {
    @Test
    public void launcherShowsSplashThenOpensMainActivity() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Resolved from the manifest; if no activity is declared as launcher this is null, and the
        // next line throws NullPointerException.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        @SuppressWarnings("unchecked")
        Class<? extends AppCompatActivity> launcher = (Class<? extends AppCompatActivity>) Class.forName(launch.getComponent().getClassName());
        // setup takes Splash through create, start and resume with the launch intent.
        AppCompatActivity splash = Robolectric.buildActivity(launcher, launch).setup().get();
        assertEquals(Splash.class, splash.getClass());
        assertFalse(splash.getSupportActionBar().isShowing());

        // Splash's own thread starts MainActivity after 3 s, then finishes.
        for (int waited = 0; !splash.isFinishing() && waited < 10000; waited += 100) {
            // Polls in 100 ms steps for at most 10 s, leaving margin over the 3 s delay.
            Thread.sleep(100);
        }
        assertTrue(splash.isFinishing());
        // Robolectric records started activities instead of launching them; this takes the first
        // one recorded.
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        Activity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // Runs work the activity posted to the main looper, so the printed text is what it shows
        // after startup.
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("Main screen: button '" + ((TextView) main.findViewById(R.id.connect_btn)).getText()
                + "', state '" + ((TextView) main.findViewById(R.id.connection_state)).getText() + "'");
    }
}
