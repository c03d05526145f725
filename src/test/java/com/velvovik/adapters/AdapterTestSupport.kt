package com.velvovik.adapters

import ads.AdError
import ads.AdInfo
import ads.AdSize
import ads.AdType
import ads.AdsListener
import ads.BannerAdListener
import android.app.Activity
import android.app.Dialog
import android.view.View
import android.view.ViewGroup
import com.cleversolutions.ads.android.CASBannerView
import com.velvovik.internal.RemoteConfig
import com.velvovik.internal.impl.AdsInitializerImpl
import com.velvovik.internal.mediation.MediationNetworkInfo
import com.velvovik.internal.mediation.AdController
import com.velvovik.internal.services.ServiceLocator
import com.velvovik.mediation.MediationAdBase
import com.velvovik.sdk.awaitInit
import com.velvovik.sdk.nativead.NativeAssetsView
import com.velvovik.sdk.startManager
import com.velvovik.sdk.runUntil
import d3.CAS
import org.json.JSONObject
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowDialog
import java.util.Collections

/** An AppLovin SDK key of the required 86 characters. */
val SDK_KEY = "0123456789abcdef".repeat(6).take(86)

/** A network entry of the test configuration ("testMediationData"). */
fun network(name: String, settings: String) = """{"net":"$name","settings":${JSONObject.quote(settings)}}"""

/**
 * SDK_KEY is "0123456789abcdef" × 6 = 96 characters cut to 86. Settings are a JSON string quoted
 * inside the entry.
 */
val APPLOVIN = network("AppLovin", """{"SdkKey":"$SDK_KEY","inter_ZoneID":"inter-zone"}""")
val CHARTBOOST = network(
    "Chartboost",
    """{"AppId":"5f0c2a9b8e7d6c5b4a392817","AppSignature":"0a1b2c3d4e5f60718293a4b5c6d7e8f901234567","inter_Location":"Home"}"""
)

/** The activity the ads of the last started manager show on. */
lateinit var activity: Activity

/**
 * A test-ad-mode manager whose configuration names [networks] (first = highest floor), started as
 * the app starts it; an activity is up before it loads. The test resets the SDK first (resetSdk).
 */
fun startWith(vararg networks: String): AdsInitializerImpl {
    // The activity is built before the manager exists. Its resume therefore happened earlier and
    // is reported again below.
    activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    // The manager reads its configuration from this extra. Networks keep the order given.
    ServiceLocator.extras["testMediationData"] = """{"networks":[${networks.joinToString(",")}]}"""
    return startManager("demo", true, ArrayList()).also {
        ServiceLocator.contextProvider.onActivityResumed(activity)
        awaitInit(it)
    }
}

/**
 * A banner view of the manager on the activity, and its events until its impression paid (the
 * last event: "paid <cpm>").
 */
fun loadBanner(manager: AdsInitializerImpl): Pair<CASBannerView, ArrayList<String>> {
    // Revenue is read before the load, so the growth after it is this banner's payment.
    val revenue = ServiceLocator.totalRevenueMicros
    // No refresh: the loaded banner is handed to the view at once.
    CAS.settings.bannerRefreshSeconds = 0
    val events = ArrayList<String>()
    val view = CASBannerView(activity).apply {
        size = AdSize.BANNER
        adListener = object : BannerAdListener {
            override fun onAdViewLoaded(view: Any) { events += "loaded" }
            override fun onAdViewFailed(view: Any, error: AdError) { events += "failed $error" }
            override fun onAdViewPresented(view: Any, info: AdInfo) { events += "presented ${info.network}" }
            override fun onAdViewClicked(view: Any) { events += "clicked" }
        }
    }
    activity.setContentView(view)
    // Robolectric's window never reports itself visible.
    view.dispatchWindowVisibilityChanged(View.VISIBLE)
    // The manager is set only after the view is attached and reported visible.
    view.manager = manager
    runUntil { ServiceLocator.totalRevenueMicros > revenue }
    // The micros difference / 1000.0 gives the per-thousand figure: 1500 micros prints "paid
    // 1.50".
    events += "paid %.2f".format((ServiceLocator.totalRevenueMicros - revenue) / 1000.0)
    return view to events
}

/** The headline and call to action of the native ad in the banner view, then what the banner heard of a tap on it. */
fun tapNativeBanner(view: CASBannerView, events: List<String>): List<String> {
    // The banner's first child must be a NativeAssetsView, or the cast throws.
    val native = view.getChildAt(0) as NativeAssetsView
    native.callToActionView!!.performClick()
    // Once "clicked" has arrived, events.last() is the click unless a later event followed it.
    runUntil { "clicked" in events }
    return listOf(native.headlineView!!.text.toString(), native.callToActionView!!.text.toString(), events.last())
}

/** Bids for a banner of [size] with one network entry of these settings; the agent to show, if any. */
fun bidForBanner(manager: AdsInitializerImpl, network: String, settings: String, size: AdSize): MediationAdBase? {
    // A configuration with one network and a single banner floor of 0.001.
    val config = RemoteConfig().apply {
        networks = listOf(MediationNetworkInfo(network, "", settings))
        bannerFloors = floatArrayOf(0.001f)
    }
    val controller = AdController(AdType.Banner, config, config.bannerFloors, size)
    controller.manager = manager
    controller.performRequest()
    // The wait ends on a cached ad in any unit or on controller state 2. selectAdToShow may then
    // return null.
    runUntil { controller.biddingManager.units.any { it.linkedAd?.isAdCached == true } || controller.state == 2.toByte() }
    return controller.selectAdToShow()
}

/** Waits until the controller's bid content is loaded and ready to show, and returns it. */
fun awaitBidContent(controller: AdController): MediationAdBase {
    runUntil { controller.state == 1.toByte() && controller.biddingManager.units.any { it.linkedAd?.isAdCached == true } }
    return controller.biddingManager.units.first { it.ad != null }.ad!!
}

/**
 * The app's show callbacks in order: "shown Net", "impression Net", "clicked", "complete",
 * "closed", "failed <message>".
 */
class ShowEvents : AdsListener {
    /**
     * Synchronized, since callbacks may add entries while runUntil reads the list from the test
     * thread.
     */
    val list: MutableList<String> = Collections.synchronizedList(ArrayList())
    var impression: AdInfo? = null

    override fun onShown(ad: AdInfo) { list += "shown ${ad.network}" }
    override fun onImpression(ad: AdInfo) { impression = ad; list += "impression ${ad.network}" }
    override fun onClicked() { list += "clicked" }
    override fun onComplete() { list += "complete" }
    override fun onClosed() { list += "closed" }
    override fun onShowFailed(message: String) { list += "failed $message" }
}

/** The placeholder ad screen the network put up (once it is up). */
fun adScreen(): Dialog {
    // Waits until the latest dialog exists and is showing.
    runUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
    return ShadowDialog.getLatestDialog()
}

/** Taps the ad on the screen. */
fun tapAd() {
    // The ad is the first child of the dialog's content frame.
    adScreen().findViewById<ViewGroup>(android.R.id.content).getChildAt(0).performClick()
}

/** Closes the placeholder screen on top and lets the posted close reach the app. */
fun closeScreen(events: ShowEvents) {
    // The close reaches the app posted, so the wait for "closed" comes after dismiss.
    adScreen().dismiss()
    runUntil { "closed" in events.list }
}

/** Loads the interstitial (or rewarded) ad, shows it on the activity and closes it; what the app heard. */
fun loadAndShow(manager: AdsInitializerImpl, rewarded: Boolean): List<String> {
    if (rewarded) manager.loadRewardedAd() else manager.loadInterstitial()
    // Waits until the chosen ad reaches state 1 before showing it.
    runUntil { (if (rewarded) manager.rewarded else manager.interstitial).state == 1.toByte() }
    val events = ShowEvents()
    // A closed fullscreen ad holds the next one back for a while: the test shows at once.
    ServiceLocator.session.nextAllowedTime = 0
    if (rewarded) manager.showRewardedAd(activity, events) else manager.showInterstitialAd(0, activity, events)
    // Waits for an impression or a failure. Either way, the list is no longer empty after this.
    runUntil { events.impression != null || events.list.any { it.startsWith("failed") } }
    // A network without a screen of its own closes by itself.
    ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.dismiss()
    // A failed show has "failed" as its first event and never closes, so the wait accepts either
    // outcome.
    runUntil { "closed" in events.list || events.list[0].startsWith("failed") }
    return events.list
}
