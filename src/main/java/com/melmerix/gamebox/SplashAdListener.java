package com.melmerix.gamebox;

import android.util.Log;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.splashad.api.ATSplashAdExtraInfo;
import com.anythink.splashad.api.ATSplashAdListener;

/**
 * Each load attempt gets its own listener carrying how many attempts remain.
 */
public class SplashAdListener implements ATSplashAdListener {
    public final MainActivity activity;
    public final int retryCount;

    public SplashAdListener(MainActivity activity, int retryCount) {
        this.activity = activity;
        this.retryCount = retryCount;
    }

    @Override
    public void onAdLoaded(boolean bLoad) {
        if (!bLoad) {
            Log.e(MainActivity.TAG, "Splash onAdLoaded true");
        } else {
            Log.e(MainActivity.TAG, "Splash onAdLoaded false");
        }
        try {
            // Shows whenever a load is reported, whatever bLoad says. Failures are only printed.
            MainActivity.getSplashAd(activity).show(activity, MainActivity.getSplashContainer(activity));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onNoAdError(final AdError adError) {
        Log.e(MainActivity.TAG, "Splash onNoAdError : " + adError.printStackTrace());

        // Attempts count down. A limit of 4 gives loads at 4, 3, 2 and 1, each 2000 ms apart, and
        // onSplashFailed runs when the count reaches 0. A limit of 2 gives two attempts.
        final int attemptsLeft = retryCount - 1;
        Log.e(MainActivity.TAG, "Splash retry count : " + attemptsLeft);

        if (attemptsLeft > 0) {
            MainActivity.getHandler(activity).postDelayed(new Runnable() {
                @Override
                public void run() {
                    MainActivity.retrySplashAd(activity, attemptsLeft);
                }
            }, 2000);
        } else {
            activity.onSplashFailed();
        }
    }

    @Override
    public void onAdShow(ATAdInfo entity) {
        Log.e(MainActivity.TAG, "Splash onAdShow");
    }

    @Override
    public void onAdClick(ATAdInfo entity) {
        Log.e(MainActivity.TAG, "Splash onAdClick");
    }

    @Override
    public void onAdDismiss(ATAdInfo entity, ATSplashAdExtraInfo splashAdExtraInfo) {
        Log.e(MainActivity.TAG, "Splash onAdDismiss");
        // handler is null after onDestroy. In that case this skips the delay and calls
        // proceedToWebview directly.
        if (MainActivity.getHandler(activity) != null) {
            MainActivity.getHandler(activity).postDelayed(new Runnable() {
                @Override
                public void run() {
                    MainActivity.proceedToWebview(activity);
                }
            }, activity.splashMode ? 2500 : 3500);
        } else {
            MainActivity.proceedToWebview(activity);
        }
    }

    @Override
    public void onAdLoadTimeout() {
    }
}
