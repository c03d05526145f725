package bannerview

import android.view.View
import android.view.ViewGroup

/** The app's handler of one AdMob banner view: its container and the listener told of its events. */
class BannerViewHandler(val holder: BannerHolder, val listener: BannerListener)

/** Where a banner's view sits. */
class BannerHolder(var container: ViewGroup?, var adView: View?)

/** The app's banner events, as AdMob reports them. */
interface BannerListener {
    /**
     * All six methods are abstract, so an implementer must handle every banner event.
     */
    fun onAdClicked()
    fun onAdClosed()
    fun onAdFailedToLoad(code: Int, message: String)
    fun onAdImpression()
    fun onAdLoaded()
    fun onAdOpened()
}
