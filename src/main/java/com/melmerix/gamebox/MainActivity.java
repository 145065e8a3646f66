package com.melmerix.gamebox;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.anythink.nativead.banner.api.ATNativeBannerConfig;
import com.anythink.nativead.banner.api.ATNativeBannerSize;
import com.anythink.nativead.banner.api.ATNativeBannerView;
import com.anythink.splashad.api.ATSplashAd;
import com.bz.simplesdk.adviewdomestic.AdViewDomestic;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.kaiyou.kwordamazing1a.R;
import com.umeng.analytics.MobclickAgent;

import app.ads.AdConfig;

import java.lang.ref.WeakReference;

/**
 * Launch screen. It shows splash and banner ads only when enough time has passed since the session
 * start, then always hands off to WebviewActivity. A back press cannot leave it early.
 */
public class MainActivity extends Activity {

    public static String TAG = "CpsMainActivity";

    /**
     * Read from the launching intent. When the extra is absent it stays true, which keeps the
     * shorter timeout and the longer retry limit.
     */
    public boolean splashMode = true;
    /**
     * How long to wait for an ad before the no-fill fallback. It is 8000 ms in splash mode and
     * raised to 10000 ms otherwise.
     */
    public int adTimeoutMs = 8000;

    public InterstitialAd interstitialAd = null;
    /**
     * Set by InterstitialListener. While true, HANDLER_AD_NO_FILL does not navigate, because that
     * listener drives the hand-off itself.
     */
    public boolean interstitialReady = false;

    public ATSplashAd splashAd;
    public RelativeLayout splashContainer;
    public FrameLayout bannerContainer;
    public ATNativeBannerView nativeBanner;

    /**
     * Static with a weak reference, so delayed messages do not keep a destroyed activity alive.
     * Messages arriving after collection are dropped.
     */
    public static class MainHandler extends Handler {
        public final WeakReference<MainActivity> activityRef;

        public MainHandler(MainActivity activity) {
            super();
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (activityRef == null || activityRef.get() == null) {
                return;
            }

            MainActivity activity = activityRef.get();
            switch (msg.what) {
                case HANDLER_GO_WEBVIEW:
                    Log.d(TAG, "HANDLER_GO_WEBVIEW");
                    activity.startActivity(new Intent(activity, WebviewActivity.class));
                    activity.finish();
                    break;
                case HANDLER_AD_NO_FILL:
                    Log.d(TAG, "HANDLER_AD_NO_FILL");
                    // Navigates only if no interstitial claimed the hand-off. Otherwise the
                    // listener would open a second WebviewActivity.
                    if (!activity.interstitialReady) {
                        activity.startActivity(new Intent(activity, WebviewActivity.class));
                        activity.finish();
                    }
            }
        }
    }

    public static RelativeLayout getSplashContainer(MainActivity activity) {
        return activity.splashContainer;
    }

    public static ATSplashAd getSplashAd(MainActivity activity) {
        return activity.splashAd;
    }

    public static void retrySplashAd(MainActivity activity, int retryCount) {
        activity.loadSplashAd(retryCount);
    }

    public static Handler getHandler(MainActivity activity) {
        return activity.handler;
    }

    public static void proceedToWebview(MainActivity activity) {
        activity.openWebview();
    }

    public static ATNativeBannerView getNativeBanner(MainActivity activity) {
        return activity.nativeBanner;
    }

    public static void retryNativeBanner(MainActivity activity, int retryCount) {
        activity.loadNativeBanner(retryCount);
    }

    public static boolean isInterstitialReady(MainActivity activity) {
        return activity.interstitialReady;
    }

    public static boolean setInterstitialReady(MainActivity activity, boolean ready) {
        activity.interstitialReady = ready;
        return ready;
    }

    public static InterstitialAd getInterstitialAd(MainActivity activity) {
        return activity.interstitialAd;
    }

    /**
     * finish() only marks the activity to close. The startActivity after it still runs.
     */
    public final void openWebview() {
        finish();
        startActivity(new Intent(this, WebviewActivity.class));
    }

    public final void loadNativeBanner(int retryCount) {
        if (nativeBanner == null) {
            nativeBanner = new ATNativeBannerView(this);
            nativeBanner.setUnitId(AdConfig.nativeBannerPlacementId);
            ATNativeBannerConfig config = new ATNativeBannerConfig();
            config.bannerSize = ATNativeBannerSize.BANNER_SIZE_AUTO;
            nativeBanner.setBannerConfig(config);
            bannerContainer.addView(nativeBanner, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        }
        nativeBanner.setAdListener(new NativeBannerListener(this, retryCount));
        nativeBanner.loadAd(null);
    }

    public final void loadSplashAd(int retryCount) {
        splashAd = new ATSplashAd(this, AdConfig.splashPlacementId, new SplashAdListener(this, retryCount));
        splashAd.loadAd();
    }

    public void onSplashFailed() {
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(AdConfig.admobInterstitialUnitId);
        interstitialAd.setAdListener(new InterstitialListener(this));
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    static final int HANDLER_GO_WEBVIEW = 1;
    static final int HANDLER_AD_NO_FILL = 2;
    public Handler handler = new MainHandler(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        AdViewDomestic.run(this);
        super.onCreate(savedInstanceState);

        try {

            MobileAds.initialize(MainActivity.this);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            Intent intent = getIntent();
            if (intent != null) {
                splashMode = intent.getBooleanExtra(AdConfig.splashModeKey, true);
            }
            if (!splashMode) {
                adTimeoutMs = 10000;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        setContentView(R.layout.activity_main);
        splashContainer = findViewById(R.id.splash_container);
        bannerContainer = findViewById(R.id.banner_container);

        // Both sides are in seconds. With the default sessionStartSec of 0, diff is the full epoch
        // time, so the ad branch is taken.
        long now = System.currentTimeMillis() / 1000;
        long diff = now - AdConfig.sessionStartSec;

        // adTimeoutSeconds is 86400, one day. For example, a session started 1000 s ago gives diff
        // 1000 and skips ads, moving on after 2000 ms.
        if (diff >= AdConfig.adTimeoutSeconds) {
            // Show Ads
            loadNativeBanner(splashMode ? AdConfig.retryLimit : AdConfig.maxRetryCount);
            loadSplashAd(splashMode ? AdConfig.retryLimit : AdConfig.maxRetryCount);
            // Safety net in case no ad callback ever moves the flow forward.
            handler.sendEmptyMessageDelayed(HANDLER_AD_NO_FILL, adTimeoutMs);
            Log.i(TAG, "show first ad time out");
        } else {
            handler.sendEmptyMessageDelayed(HANDLER_GO_WEBVIEW, 2000);
            Log.i(TAG, "show first ad no time out");
        }
    }

    public void onDestroy() {
        super.onDestroy();
        interstitialAd = null;
        // Drops pending navigation so a destroyed activity does not start WebviewActivity.
        // Clearing handler afterwards lets onAdDismiss detect this state.
        handler.removeMessages(HANDLER_GO_WEBVIEW);
        handler.removeMessages(HANDLER_AD_NO_FILL);
        handler = null;
    }

    // Ignore the back key
    public boolean onKeyDown(int code, KeyEvent e) {
        // Consumes back presses so the splash flow cannot be skipped.
        if (code == KeyEvent.KEYCODE_BACK) {
            return true;
        } else {
            return super.onKeyDown(code, e);
        }
    }

    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

}
