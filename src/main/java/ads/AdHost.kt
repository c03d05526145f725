package ads

/** Show callbacks of one fullscreen or app-open ad; every event is optional. */
interface AdHost {
    fun onClicked() {}

    fun onComplete() {}

    fun onClosed() {}

    fun onShowFailed(message: String) {}

    fun onShown(ad: AdInfo) {}

    fun onAdLoaded(ad: AdInfo) {}

    fun onAdClicked() {}

    fun onAdError(message: String) {}

    /**
     * Unlike onShown, this one takes Any?, so the ad may be null or not an AdInfo. Check it before
     * casting.
     */
    fun onAdShown(ad: Any?) {}
}

/** A show callback that also receives the impression with its revenue. */
interface AdHostActivity : AdHost {
    fun onImpression(ad: AdInfo) {}

    fun onAdReady(ad: AdInfo) {}

    fun getUnitId(): String = ""
}

/** The app's fullscreen show callback. */
interface AdsListener : AdHostActivity
