/*
 * Checks that RewardvideoPortraitADActivity is registered in the manifest and that it finishes
 * itself during onCreate.
 */
package com.qq.e.ads;

import static org.junit.Assert.assertTrue;

import android.content.ComponentName;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RewardvideoPortraitADActivityTest {

    @Test
    public void isRegisteredAndFinishesOnCreate() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // getActivityInfo throws when the component is not registered, which fails the test; its
        // result is not used.
        context.getPackageManager().getActivityInfo(new ComponentName(context, RewardvideoPortraitADActivity.class), 0);
        // Only create runs, so isFinishing shows that finish was called inside onCreate.
        RewardvideoPortraitADActivity activity = Robolectric.buildActivity(RewardvideoPortraitADActivity.class).create().get();
        assertTrue(activity.isFinishing());
    }
}
