// Stand-in for the Bigo Ads SDK's RewardVideoAd: a rewarded full-screen ad shown over an activity.
package sg.bigo.ads.api;

import android.app.Activity;

public interface RewardVideoAd extends Ad {
    void show(Activity activity);

    void setAdInteractionListener(RewardAdInteractionListener listener);
}
