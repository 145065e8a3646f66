// Stand-in for the AnyThink ad SDK's native banner view. There is no ad network here: a load answers
// later on the main looper with no fill, unless the system property stubs.adFill is true; then the
// view shows a placeholder and reports loaded.
package com.anythink.nativead.banner.api;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.Map;

public class ATNativeBannerView extends FrameLayout {
    public ATNativeBannerListener listener;

    public ATNativeBannerView(Context context) {
        super(context);
    }

    public void setUnitId(String unitId) {
    }

    public void setBannerConfig(ATNativeBannerConfig config) {
    }

    public void setAdListener(ATNativeBannerListener listener) {
        this.listener = listener;
    }

    public void loadAd(Map<String, Object> localExtra) {
        final boolean fill = Boolean.getBoolean("stubs.adFill");
        final ATNativeBannerListener current = listener;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (!fill) {
                    current.onAdError("no fill");
                    return;
                }
                if (getChildCount() == 0) {
                    TextView placeholder = new TextView(getContext());
                    placeholder.setText("Banner ad");
                    placeholder.setTextColor(Color.WHITE);
                    placeholder.setBackgroundColor(Color.rgb(46, 125, 50));
                    addView(placeholder, LayoutParams.MATCH_PARENT, 150);
                }
                current.onAdLoaded();
            }
        });
    }
}
