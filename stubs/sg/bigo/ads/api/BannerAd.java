// Stand-in for the Bigo Ads SDK's BannerAd: a banner ad and its view.
package sg.bigo.ads.api;

import android.view.View;

public interface BannerAd extends Ad {
    View adView();
}
