/*
 * Checks WebviewActivity's page load and its back-key exit dialog under Robolectric.
 * openExitDialog presses back and takes the dialog Robolectric last saw shown, asserting that it
 * is showing, so each check works on a fresh dialog. AdConfig.showExitAd and stubs.adFill outlive
 * a test, so restore sets showExitAd back to true and clears the property.
 */
package com.melmerix.gamebox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.KeyEvent;
import android.view.View;

import app.ads.AdConfig;
import app.ads.ExitAdDialog;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class WebviewActivityTest {

    @After
    public void restore() {
        AdConfig.showExitAd = true;
        System.clearProperty("stubs.adFill");
    }

    static WebviewActivity launch() {
        return Robolectric.buildActivity(WebviewActivity.class).setup().get();
    }

    static void back(WebviewActivity activity) {
        // The down event reaches onKeyDown; while showExitAd is true it is consumed and the dialog
        // is shown, otherwise the default back handling runs.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    static ExitAdDialog openExitDialog(WebviewActivity activity) {
        back(activity);
        // If back showed some other dialog, the cast throws and the test fails.
        ExitAdDialog dialog = (ExitAdDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    @Test
    public void loadsTheBundledPageWithJavaScript() throws Exception {
        WebviewActivity activity = launch();
        assertTrue(activity.webView.getSettings().getJavaScriptEnabled());
        assertEquals("file:///android_asset/index.html", shadowOf(activity.webView).getLastLoadedUrl());
        // Opening the asset proves that index.html is really bundled; open throws if it is
        // missing.
        activity.getAssets().open("index.html").close();
    }

    @Test
    public void backOpensExitDialogWhoseChoicesCloseItOrLeave() {
        WebviewActivity activity = launch();
        ExitAdDialog dialog = openExitDialog(activity);
        // Yes and close start hidden and are visible once 4000 ms of virtual time have passed; the
        // test does not pin the exact delay.
        assertEquals(View.INVISIBLE, dialog.yesButton.getVisibility());
        assertEquals(View.INVISIBLE, dialog.closeImage.getVisibility());
        shadowOf(activity.getMainLooper()).idleFor(Duration.ofMillis(4000));
        assertEquals(View.VISIBLE, dialog.yesButton.getVisibility());
        assertEquals(View.VISIBLE, dialog.closeImage.getVisibility());

        // No and the close image only dismiss, because the callback in WebviewActivity calls
        // finish only on Yes.
        dialog.noButton.performClick();
        assertFalse(dialog.isShowing());
        dialog = openExitDialog(activity);
        dialog.closeImage.performClick();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());

        dialog = openExitDialog(activity);
        dialog.yesButton.performClick();
        assertFalse(dialog.isShowing());
        assertTrue(activity.isFinishing());

        // With showExitAd false, onKeyDown falls through to super, whose back handling finishes
        // the activity.
        AdConfig.showExitAd = false;
        activity = launch();
        back(activity);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void exitDialogBannerAreaShowsOnlyWhenItsBannerLoads() {
        System.setProperty("stubs.adFill", "true");
        ExitAdDialog dialog = openExitDialog(launch());
        // The dialog's banner load answer is posted to the main looper, and idle delivers it; the
        // banner area is visible with fill and GONE without.
        shadowOf(dialog.getContext().getMainLooper()).idle();
        assertEquals(View.VISIBLE, dialog.rewardBanner.getVisibility());

        System.setProperty("stubs.adFill", "false");
        dialog = openExitDialog(launch());
        shadowOf(dialog.getContext().getMainLooper()).idle();
        assertEquals(View.GONE, dialog.rewardBanner.getVisibility());
    }
}
