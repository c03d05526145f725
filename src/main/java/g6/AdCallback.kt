package g6

import ads.AdError
import ads.AdHost
import ads.AdInfo
import ads.BannerAdListener
import android.util.Log

/**
 * The app's ad listener. [screen] names the banner it listens to (2 onboarding, 3 exit sheet,
 * 4 home, 5 templates); 0 is the app-open ad, whose load it hears as an AdHost.
 */
class AdCallback(val screen: Int = 0) : BannerAdListener, AdHost {

    /**
     * Banner events only log, and the screen number tells the banners' lines apart.
     */
    override fun onAdViewLoaded(view: Any) {
        Log.d("CAS.AI", "Banner $screen loaded")
    }

    override fun onAdViewFailed(view: Any, error: AdError) {
        Log.d("CAS.AI", "Banner $screen failed: $error")
    }

    override fun onAdViewClicked(view: Any) {
        Log.d("CAS.AI", "Banner $screen clicked")
    }

    /**
     * The app-open callbacks from AdHost log without a screen number, since only one such ad
     * exists.
     */
    override fun onAdLoaded(ad: AdInfo) {
        Log.d("CAS.AI", "App open ad loaded")
    }

    override fun onAdError(message: String) {
        Log.d("CAS.AI", "App open ad failed: $message")
    }

    override fun onShowFailed(message: String) {
        Log.d("CAS.AI", "App open ad not shown: $message")
    }
}
