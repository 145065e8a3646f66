/*
 * Drives MainActivity under Robolectric with the main looper paused, and moves virtual time in
 * exact steps to check when WebviewActivity is started under each ad outcome. The system property
 * stubs.adFill decides whether each ad load reports fill or no fill, and every load reads it when
 * called, so launch sets it before the activity is built. AdConfig fields are static and shared by
 * all tests, so restore puts back the ones the tests change.
 */
package com.melmerix.gamebox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;

import app.ads.AdConfig;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Runs after each test so that a changed session start or retry limit cannot leak into the
     * next one; the four attempts counted in the no-fill test match retryLimit 4.
     */
    @After
    public void restore() {
        AdConfig.sessionStartSec = 0;
        AdConfig.retryLimit = 4;
        System.clearProperty("stubs.adFill");
    }

    /**
     * A null splashMode leaves the extra out entirely, which is a different case from passing
     * false; setup runs the activity through create and resume.
     */
    static MainActivity launch(boolean fill, Boolean splashMode) {
        // Keeps frames from moving the clock, so that the delays are counted from onCreate.
        ShadowChoreographer.setFrameDelay(Duration.ZERO);
        System.setProperty("stubs.adFill", String.valueOf(fill));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class);
        if (splashMode != null) {
            intent.putExtra(AdConfig.splashModeKey, splashMode);
        }
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    /**
     * idleFor runs every task due within ms of virtual time, so idle(0) runs only what is already
     * due, such as the posted ad-load answers.
     */
    static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** WebviewActivity is not opened within ms - 1 more milliseconds, and is opened at ms. */
    static void assertWebviewAfter(MainActivity activity, long ms) {
        // Splitting the wait into ms - 1 and 1 pins the start to exactly ms: for 2000, nothing has
        // started by 1999 and the start comes at 2000. getNextStartedActivity also takes the
        // intent off the queue, so later checks see only newer starts.
        idle(ms - 1);
        assertNull(shadowOf(activity).getNextStartedActivity());
        idle(1);
        assertEquals(WebviewActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    static long count(String message) {
        // ShadowLog keeps lines from every launch in the test until it is cleared, so counts add
        // up across launches.
        return ShadowLog.getLogsForTag(MainActivity.TAG).stream().filter(log -> log.msg.startsWith(message)).count();
    }

    @Test
    public void adsDueSplashShowsAndWebviewOpensAfterDismiss() {
        MainActivity activity = launch(true, null);
        // Delivers the posted splash and banner load answers; with fill, the splash placeholder is
        // now in splashContainer.
        idle(0);
        assertEquals(1, activity.splashContainer.getChildCount());
        assertSame(activity.bannerContainer, activity.nativeBanner.getParent());
        assertEquals(View.VISIBLE, activity.nativeBanner.getVisibility());
        // The splash placeholder is dismissed 3000 ms after show, so the hand-off is expected 2500
        // ms after that, 5500 ms after launch.
        idle(3000);
        assertEquals(0, activity.splashContainer.getChildCount());
        assertWebviewAfter(activity, 2500);
    }

    @Test
    public void withoutSplashModeWebviewOpens3500AfterDismiss() {
        MainActivity activity = launch(true, false);
        idle(3000);
        // With splashMode false, the wait after the dismissal is 3500 ms instead of 2500.
        assertWebviewAfter(activity, 3500);
    }

    @Test
    public void withinSessionNoAdsAndWebviewOpensAt2000() {
        // Puts the session start 1000 seconds in the past, in whole seconds; the test then expects
        // that no ads are created and that the hand-off comes at 2000 ms.
        AdConfig.sessionStartSec = (int) (System.currentTimeMillis() / 1000) - 1000;
        MainActivity activity = launch(true, null);
        assertWebviewAfter(activity, 2000);
        assertNull(activity.splashAd);
        assertNull(activity.nativeBanner);
    }

    @Test
    public void noFillRetriesThenInterstitialFailureOpensWebviewOnce() {
        MainActivity activity = launch(false, null);
        // Attempts at 0, 2000, 4000 and 6000 ms, then the interstitial fails and 1000 ms later the
        // hand-off comes.
        assertWebviewAfter(activity, 7000);
        // Each attempt logs one splash and one native no-fill line.
        assertEquals(4, count("Splash onNoAdError"));
        assertEquals(4, count("Native onAdError"));
        assertEquals(View.GONE, activity.nativeBanner.getVisibility());
        // HANDLER_AD_NO_FILL at 8000 ms leaves the hand-off to the interstitial.
        idle(3000);
        assertNull(shadowOf(activity).getNextStartedActivity());

        // Without this, the second launch's counts would include the first launch's eight lines.
        ShadowLog.clear();
        activity = launch(false, false);
        assertWebviewAfter(activity, 3000);
        assertEquals(2, count("Splash onNoAdError"));
        assertEquals(2, count("Native onAdError"));
    }

    @Test
    public void interstitialThatLoadsIsShownAndClosedIntoWebview() {
        MainActivity activity = launch(true, null);
        // Calls the splash-failure path directly; with fill, the interstitial's show reports
        // opened, then closed, and clears loaded.
        activity.onSplashFailed();
        assertWebviewAfter(activity, 1000);
        assertFalse(activity.interstitialAd.isLoaded());
    }

    @Test
    public void noFillSafetyNetOpensWebviewAfterAdTimeout() {
        // With ten retries spaced 2000 ms apart, retries alone would not end by 8000 ms, yet the
        // hand-off is still expected at 8000.
        AdConfig.retryLimit = 10;
        assertWebviewAfter(launch(false, null), 8000);
    }

    @Test
    public void backKeyIsConsumed() {
        MainActivity activity = launch(false, null);
        // Sends both down and up, as a real press does; the activity must not finish.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void launchReportsToAnalytics() {
        System.setProperty("stubs.adFill", "false");
        // pause follows setup's resume, so both analytics calls are logged, in that order.
        Robolectric.buildActivity(MainActivity.class).setup().pause();
        assertEquals(1, ShadowLog.getLogsForTag("AdViewDomestic").size());
        assertEquals("onResume " + MainActivity.class.getName(), ShadowLog.getLogsForTag("MobclickAgent").get(0).msg);
        assertEquals("onPause " + MainActivity.class.getName(), ShadowLog.getLogsForTag("MobclickAgent").get(1).msg);
    }
}
