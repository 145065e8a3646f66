package com.melmerix.gamebox;

import android.util.Log;
import android.view.View;

import com.anythink.core.api.ATAdInfo;
import com.anythink.nativead.banner.api.ATNativeBannerListener;

/**
 * Same countdown as the splash listener: retries 2000 ms apart until the count hits 0.
 */
public class NativeBannerListener implements ATNativeBannerListener {
    public final MainActivity activity;
    public final int retryCount;

    public NativeBannerListener(MainActivity activity, int retryCount) {
        this.activity = activity;
        this.retryCount = retryCount;
    }

    @Override
    public void onAdLoaded() {
        Log.e(MainActivity.TAG, "Native onAdLoaded");
        MainActivity.getNativeBanner(activity).setVisibility(View.VISIBLE);
    }

    @Override
    public void onAdError(final String error) {
        Log.e(MainActivity.TAG, "Native onAdError: " + error);
        final int attemptsLeft = retryCount - 1;
        Log.e(MainActivity.TAG, "Native retry count : " + attemptsLeft);
        if (attemptsLeft > 0) {
            MainActivity.getHandler(activity).postDelayed(new Runnable() {
                @Override
                public void run() {
                    MainActivity.retryNativeBanner(activity, attemptsLeft);
                }
            }, 2000);
        } else {
            // Out of attempts, so the banner is removed from layout instead of leaving an empty
            // slot.
            MainActivity.getNativeBanner(activity).setVisibility(View.GONE);
        }
    }

    @Override
    public void onAdClick(ATAdInfo adInfo) {
        Log.e(MainActivity.TAG, "Native onAdClick: " + adInfo);
    }

    @Override
    public void onAdShow(ATAdInfo adInfo) {
        Log.e(MainActivity.TAG, "Native onAdShow: " + adInfo);
    }

    @Override
    public void onAdClose() {
        Log.e(MainActivity.TAG, "Native onAdClose");
    }

    @Override
    public void onAutoRefresh(ATAdInfo current) {
    }

    @Override
    public void onAutoRefreshFail(String error) {
    }
}
