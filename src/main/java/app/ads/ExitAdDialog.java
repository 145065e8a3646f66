package app.ads;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.anythink.core.api.ATAdInfo;
import com.anythink.nativead.banner.api.ATNativeBannerConfig;
import com.anythink.nativead.banner.api.ATNativeBannerListener;
import com.anythink.nativead.banner.api.ATNativeBannerSize;
import com.anythink.nativead.banner.api.ATNativeBannerView;
import com.kaiyou.kwordamazing1a.R;

/**
 * Exit confirmation with a native banner. Clicks are only reported through ExitAdCallback, and the
 * dialog never dismisses itself, so the callback owns closing it.
 */
public class ExitAdDialog extends Dialog implements View.OnClickListener {
    public String logTag = "CpsExitAdDialog";

    public Activity activity;
    public ExitAdCallback callback;

    public RelativeLayout rewardBanner;
    public FrameLayout bannerContainer;
    public ImageView closeImage;
    public TextView yesButton;
    public TextView noButton;

    public ATNativeBannerView nativeBannerView;

    public ExitAdDialog(@NonNull Activity context, int themeResId, ExitAdCallback callback) {
        super(context, themeResId);
        this.activity = context;
        this.callback = callback;
    }

    public static String getLogTag(ExitAdDialog dialog) {
        return dialog.logTag;
    }

    public static RelativeLayout getRewardBanner(ExitAdDialog dialog) {
        return dialog.rewardBanner;
    }

    public static TextView getYesButton(ExitAdDialog dialog) {
        return dialog.yesButton;
    }

    public static ImageView getCloseImage(ExitAdDialog dialog) {
        return dialog.closeImage;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_exitad);
        // Must run before loadNativeBanner, which adds the banner to bannerContainer found here.
        initViews();

        loadNativeBanner();
    }

    public final void initViews() {
        rewardBanner = findViewById(R.id.reward_banner);
        bannerContainer = findViewById(R.id.rward_banner_container);

        closeImage = findViewById(R.id.reward_close_img);
        // Yes and close stay INVISIBLE, not GONE, so the layout keeps their space while hidden. No
        // is usable at once.
        closeImage.setVisibility(View.INVISIBLE);
        yesButton = findViewById(R.id.btn_yes);
        noButton = findViewById(R.id.btn_no);
        closeImage.setOnClickListener(this);

        yesButton.setVisibility(View.INVISIBLE);
        yesButton.setOnClickListener(this);
        noButton.setOnClickListener(this);

        // Handler with no looper binds to the current thread, the UI thread during onCreate. After
        // 4000 ms it reveals yes and close.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                yesButton.setVisibility(View.VISIBLE);
                closeImage.setVisibility(View.VISIBLE);
            }
        }, 4000);
    }

    public final void loadNativeBanner() {
        nativeBannerView = new ATNativeBannerView(activity);
        nativeBannerView.setUnitId(AdConfig.nativeBannerPlacementId);
        ATNativeBannerConfig config = new ATNativeBannerConfig();
        config.bannerSize = ATNativeBannerSize.BANNER_SIZE_AUTO;
        nativeBannerView.setBannerConfig(config);
        nativeBannerView.setBackgroundColor(Color.WHITE);
        // Full width, with height following the AUTO banner size.
        LinearLayout.LayoutParams bannerParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        bannerContainer.addView(nativeBannerView, bannerParams);
        nativeBannerView.setAdListener(new ATNativeBannerListener() {
            @Override
            public void onAdLoaded() {
                Log.e(logTag, "onAdLoaded: ");
                // The whole banner area shows only once an ad loads and is removed on error, so no
                // blank frame appears.
                getRewardBanner(ExitAdDialog.this).setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdError(String error) {
                Log.e(logTag, "onAdError: " + error);
                getRewardBanner(ExitAdDialog.this).setVisibility(View.GONE);
            }

            @Override
            public void onAdClick(ATAdInfo adInfo) {
                Log.e(logTag, "onAdClick: " + adInfo);
            }

            @Override
            public void onAdShow(ATAdInfo adInfo) {
                Log.e(logTag, "onAdShow: " + adInfo);
            }

            @Override
            public void onAdClose() {
            }

            @Override
            public void onAutoRefresh(ATAdInfo current) {
            }

            @Override
            public void onAutoRefreshFail(String error) {
            }
        });

        nativeBannerView.loadAd(null);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_yes:
                if (callback != null) {
                    callback.onChoice(this, true);
                }
                break;
            case R.id.reward_close_img:
            // Close and No both report false. Only Yes reports true.
            case R.id.btn_no:
                // With no callback, clicks do nothing and the dialog stays open.
                if (callback != null) {
                    callback.onChoice(this, false);
                }
                break;
            default:
                break;
        }
    }

    public interface ExitAdCallback {
        void onChoice(Dialog dialog, boolean isOK);
    }
}
