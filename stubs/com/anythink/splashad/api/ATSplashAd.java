// Stand-in for the AnyThink ad SDK's splash ad. There is no ad network here: a load answers later on
// the main looper with no fill, unless the system property stubs.adFill is true; then it reports
// loaded, and show puts a placeholder in the container that is dismissed 3000 ms later.
package com.anythink.splashad.api;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;

public class ATSplashAd {
    public final ATSplashAdListener listener;
    public final Handler handler = new Handler(Looper.getMainLooper());

    public ATSplashAd(Context context, String placementId, ATSplashAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        final boolean fill = Boolean.getBoolean("stubs.adFill");
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (fill) {
                    listener.onAdLoaded(false);
                } else {
                    listener.onNoAdError(new AdError("no fill"));
                }
            }
        });
    }

    public void show(Activity activity, final ViewGroup container) {
        final TextView placeholder = new TextView(activity);
        placeholder.setText("Splash ad");
        placeholder.setTextColor(Color.BLACK);
        placeholder.setBackgroundColor(Color.rgb(255, 193, 7));
        container.addView(placeholder, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        listener.onAdShow(new ATAdInfo());
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                container.removeView(placeholder);
                listener.onAdDismiss(new ATAdInfo(), new ATSplashAdExtraInfo());
            }
        }, 3000);
    }
}
