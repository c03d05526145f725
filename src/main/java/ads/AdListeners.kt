package ads

import com.velvovik.mediation.MediationAdBase

/** Load state of the interstitial and rewarded ads, told to the manager's adLoadEvent list. */
interface AdEventListener {
    fun onAdLoaded(type: AdType) {}

    fun onAdStatusChanged(type: AdType) {}
}

/** Banner view events for the app. */
interface BannerAdListener {
    fun onAdViewLoaded(view: Any) {}

    /**
     * The error holds only the SDK code. Its message is looked up each time it is read.
     */
    fun onAdViewFailed(view: Any, error: AdError) {}

    fun onAdViewPresented(view: Any, info: AdInfo) {}

    fun onAdViewClicked(view: Any) {}
}

/**
 * Events of a banner content loop; the show events of AdHostActivity arrive here under the banner
 * names (shown = displayed, impression, click, show failure = message).
 */
interface AdViewListener : AdHostActivity {
    fun onAdImpression(ad: AdInfo) {}

    fun onAdDisplayed(ad: AdInfo) {}

    fun onMessage(message: String) {}

    /** The network refreshed the banner by itself. */
    fun onAgentRefreshed(agent: MediationAdBase) {}

    /** The network's banner ended; a new one is needed. */
    fun onAdEnded(agent: MediationAdBase) {}

    /**
     * These four overrides route the generic show events to the banner names. An implementer that
     * overrides them again cuts off the matching banner method.
     */
    override fun onShown(ad: AdInfo) = onAdDisplayed(ad)

    override fun onImpression(ad: AdInfo) = onAdImpression(ad)

    override fun onClicked() = onAdClicked()

    override fun onShowFailed(message: String) = onMessage(message)
}

/** The "return to app" ad callback kept while the app is in the background. */
interface AdCallback : AdHost
