// Stand-in for Tencent's ad SDK's ADActivity: a plain Activity.
package com.qq.e.ads;

import android.app.Activity;

public class ADActivity extends Activity {
}
