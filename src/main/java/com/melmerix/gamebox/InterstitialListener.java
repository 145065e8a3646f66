package com.melmerix.gamebox;

import android.util.Log;

import com.google.android.gms.ads.AdListener;

public class InterstitialListener extends AdListener {
    public final MainActivity activity;

    public InterstitialListener(MainActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        // Marks the hand-off as taken, so the no-fill timeout will not also navigate.
        MainActivity.setInterstitialReady(activity, true);

        MainActivity.getHandler(activity).postDelayed(new Runnable() {
            @Override
            public void run() {
                // Checked again after the 1000 ms pause. If the ad is no longer loaded, it moves
                // on rather than stalling.
                if (MainActivity.getInterstitialAd(activity).isLoaded()) {
                    MainActivity.getInterstitialAd(activity).show();
                } else {
                    MainActivity.getHandler(activity).sendEmptyMessageDelayed(MainActivity.HANDLER_GO_WEBVIEW, 0);
                }
            }
        }, 1000);

        Log.e(MainActivity.TAG, "Ad Interstitial onAdLoaded Success");
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        super.onAdFailedToLoad(errorCode);
        // Also set on failure. Navigation then comes only from the 1000 ms message below, not from
        // HANDLER_AD_NO_FILL.
        MainActivity.setInterstitialReady(activity, true);

        Log.e(MainActivity.TAG, "Ad Interstitial onAdFailedToLoad:" + errorCode);
        MainActivity.getHandler(activity).sendEmptyMessageDelayed(MainActivity.HANDLER_GO_WEBVIEW, 1000);
    }

    @Override
    public void onAdOpened() {
        super.onAdOpened();
    }

    @Override
    public void onAdLeftApplication() {
        super.onAdLeftApplication();
    }

    @Override
    public void onAdClosed() {
        super.onAdClosed();
        // A delay of 0 queues the message at once, after pending work on the main looper.
        MainActivity.getHandler(activity).sendEmptyMessageDelayed(MainActivity.HANDLER_GO_WEBVIEW, 0);
    }
}
