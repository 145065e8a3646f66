package com.melmerix.gamebox;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

/**
 * The start: plays the host's part only. It starts MainActivity from the launcher intent, prints the
 * app's log, runs the main looper until MainActivity hands off, starts the activity it handed off to
 * and prints its name and the URL its WebView loaded.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

    /** Starts the activity that the intent names, as the host would. */
    static Activity start(Intent intent) throws ClassNotFoundException {
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
    }

    @Test
    public void run() throws Exception {
        ShadowLog.stream = System.out;
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity main = start(launch);
        Intent next = null;
        for (int ms = 0; next == null && ms < 60000; ms += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            next = shadowOf(main).getNextStartedActivity();
        }
        Activity game = start(next);
        System.out.println("Handed off to " + game.getClass().getName());
        System.out.println("Loaded " + shadowOf(((WebviewActivity) game).webView).getLastLoadedUrl());
    }
}
