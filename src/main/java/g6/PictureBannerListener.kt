/*
 * Logs the picture screen's banner events at debug level, tagged with the screen number: a load, a
 * failure with its error, and a presentation. It changes no state.
 */
package g6

import ads.AdError
import ads.AdInfo
import ads.BannerAdListener
import android.util.Log

/** Banner listener of the picture screen; [screen] is its number (0). */
class PictureBannerListener(val screen: Int) : BannerAdListener {

    override fun onAdViewLoaded(view: Any) {
        Log.d("CAS.AI", "Picture banner $screen loaded")
    }

    override fun onAdViewFailed(view: Any, error: AdError) {
        Log.d("CAS.AI", "Picture banner $screen failed: $error")
    }

    override fun onAdViewPresented(view: Any, info: AdInfo) {
        Log.d("CAS.AI", "Picture banner $screen presented")
    }
}
