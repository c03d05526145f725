// Stand-in for the AppLovin SDK's AppLovinFullscreenActivity: the SDK's full-screen ad activity.
package com.applovin.adview;

import android.app.Activity;

public class AppLovinFullscreenActivity extends Activity {
    /** Posted to close the ad screen: finishes the activity unless it is already finishing. */
    public static void a(AppLovinFullscreenActivity activity) {
        if (!activity.isFinishing()) activity.finish();
    }
}
