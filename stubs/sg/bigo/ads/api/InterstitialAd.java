// Stand-in for the Bigo Ads SDK's InterstitialAd: a full-screen ad shown over an activity.
package sg.bigo.ads.api;

import android.app.Activity;

public interface InterstitialAd extends Ad {
    void show(Activity activity);
}
