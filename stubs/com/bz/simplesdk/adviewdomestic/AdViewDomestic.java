// Stand-in for the AdViewDomestic SDK: starting it only logs the call.
package com.bz.simplesdk.adviewdomestic;

import android.app.Activity;
import android.util.Log;

public class AdViewDomestic {
    public static void run(Activity activity) {
        Log.i("AdViewDomestic", "run " + activity.getClass().getName());
    }
}
