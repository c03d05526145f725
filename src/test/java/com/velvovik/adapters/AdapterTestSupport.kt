package com.velvovik.adapters

import ads.AdError
import ads.AdInfo
import ads.AdSize
import ads.BannerAdListener
import android.view.View
import com.cleversolutions.ads.android.CASBannerView
import d3.DefaultDispatcher
import ads.AdsListener
import android.app.Activity
import android.app.Dialog
import android.os.Looper
import com.velvovik.internal.content.FullscreenContent
import com.velvovik.internal.impl.AdsInitializerImpl
import com.velvovik.internal.services.ServiceLocator
import com.velvovik.sdk.awaitInit
import com.velvovik.sdk.resetSdk
import com.velvovik.sdk.waitFor
import org.json.JSONObject
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import com.velvovik.internal.services.ServiceContextProvider
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

private var started: AdsInitializerImpl? = null

/** The activity the ads of the last started manager show on. */
lateinit var activity: Activity

/**
 * A test-ad-mode manager whose configuration names one network with the given settings; an
 * activity is up before it loads.
 */
fun startWithNetwork(net: String, settings: String): AdsInitializerImpl {
    resetSdk()
    // The managers of earlier tests stop loading: one app runs one manager.
    started?.run {
        interstitialAds.dispose()
        rewardedAds.dispose()
        placementMap.values.forEach { it.dispose() }
    }
    activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    ServiceLocator.sessionState?.nextAllowedTime = 0L
    FullscreenContent.lastInterstitialTime.set(0L)
    ServiceLocator.extras["testMediationData"] =
        """{"networks":[{"net":"$net","settings":${JSONObject.quote(settings)}}]}"""
    return DefaultDispatcher.buildManager().withCasId("demo").withTestAdMode(true)
        .apply { contextService = ServiceContextProvider(activity) }
        .initialize(RuntimeEnvironment.getApplication()).also { awaitInit(it); started = it }
}

/**
 * A banner view of the manager on the activity, and its events until its impression paid (the
 * last event: "paid <cpm>").
 */
fun loadBanner(manager: AdsInitializerImpl): Pair<CASBannerView, ArrayList<String>> {
    val revenue = ServiceLocator.totalRevenueMicros
    // No refresh: the loaded banner is handed to the view at once.
    DefaultDispatcher.settings.bannerRefreshSeconds = 0
    val events = ArrayList<String>()
    val view = CASBannerView(activity).apply {
        size = AdSize.BANNER
        adListener = object : BannerAdListener {
            override fun onAdViewLoaded(view: Any) { events += "loaded" }
            override fun onAdViewFailed(view: Any, error: AdError) { events += "failed $error" }
            override fun onAdViewPresented(view: Any, info: AdInfo) { events += "presented ${info.network}" }
        }
    }
    activity.setContentView(view)
    // Robolectric's window never reports itself visible.
    view.dispatchWindowVisibilityChanged(View.VISIBLE)
    view.manager = manager
    await { ServiceLocator.totalRevenueMicros > revenue }
    events += "paid %.2f".format((ServiceLocator.totalRevenueMicros - revenue) / 1000.0)
    return view to events
}

/** The app's show callbacks, as "shown Net", "impression Net 1.23", "complete", "closed", "failed ...". */
class NetworkShowEvents : AdsListener {
    val list = ArrayList<String>()
    var impression: AdInfo? = null

    override fun onShown(ad: AdInfo) { list += "shown ${ad.network}" }
    override fun onImpression(ad: AdInfo) { impression = ad; list += "impression ${ad.network}" }
    override fun onComplete() { list += "complete" }
    override fun onClosed() { list += "closed" }
    override fun onShowFailed(message: String) { list += "failed $message" }
}

/** Like waitFor, moving the clock on 10 ms a step, so the SDK's delayed tasks run. */
fun await(done: () -> Boolean) = waitFor {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
    done()
}

/** Closes the placeholder screen on top and lets the posted close reach the app. */
fun closeScreen(events: NetworkShowEvents) {
    (ShadowDialog.getLatestDialog() as Dialog).dismiss()
    await { "closed" in events.list }
}
