package com.melmerix.gamebox;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.WebView;

import app.ads.AdConfig;
import app.ads.ExitAdDialog;

/**
 * Game screen that MainActivity hands off to: a full-screen WebView with the bundled game page. The
 * back key asks through ExitAdDialog before leaving.
 */
public class WebviewActivity extends Activity {

    public WebView webView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        setContentView(webView);
        webView.loadUrl("file:///android_asset/index.html");
    }

    public boolean onKeyDown(int code, KeyEvent e) {
        if (code == KeyEvent.KEYCODE_BACK && AdConfig.showExitAd) {
            // The dialog never dismisses itself: Yes closes it and leaves, No or close only close it.
            new ExitAdDialog(this, android.R.style.Theme_Material_Light_Dialog_NoActionBar, new ExitAdDialog.ExitAdCallback() {
                @Override
                public void onChoice(Dialog dialog, boolean isOK) {
                    dialog.dismiss();
                    if (isOK) {
                        finish();
                    }
                }
            }).show();
            return true;
        } else {
            return super.onKeyDown(code, e);
        }
    }
}
