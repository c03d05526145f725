/*
 * Runs one of many small posted tasks, chosen by an integer kind fixed at construction, against a
 * single untyped target. Each branch casts the target to the type its kind expects, so a target of
 * the wrong type throws ClassCastException when the task runs, not when it is created. Most
 * branches just forward to one call on the target. The longer ones recreate an activity through a
 * reflective relaunch path on older API levels, emit process-level pause and stop events from
 * activity counters, build native ad views from loaded ads, and abandon a fullscreen show that is
 * no longer current.
 */
package androidx.activity

import android.app.Activity
import android.content.SharedPreferences
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.util.Log
import androidx.lifecycle.k0_2
import com.applovin.adview.AppLovinFullscreenActivity
import com.applovin.communicator.AppLovinCommunicatorMessage
import com.applovin.impl.communicator.MessagingServiceImpl
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.applovin.mediation.nativeAds.adPlacer.MaxAdPlacer
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAd
import com.chartboost.sdk.impl.gd
import com.chartboost.sdk.impl.o9_2
import compat.ActivityRecreator
import compat.LifecycleCheckCallbacks
import sg.bigo.ads.api.NativeAd

/**
 * Kinds without their own branch, which are 3, any negative value and any value above 28, all
 * reach the final else and must carry a NativeViewContainer target.
 */
class d_2(val target: Any?, val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> (target as ComponentActivity).invalidateMenu()
            1 -> {
                val helper = target as m_2
                // The task is cleared after running, so repeated posts run the same task at most
                // once until it is set again.
                val task = helper.runnable
                if (task != null) {
                    task.run()
                    helper.runnable = null
                }
            }

            2 -> n_2.a(target as n_2)
            4 -> {
                val activity = target as Activity
                // A finishing activity is left alone, so a task that runs while the activity
                // closes does nothing.
                if (!activity.isFinishing) {
                    val sdk = Build.VERSION.SDK_INT
                    // From API 28 recreate() is called directly; below that the reflective path is
                    // tried first, and any failure in it ends in the plain recreate() further
                    // down.
                    if (sdk >= 28) {
                        activity.recreate()
                    } else {
                        val isApi26or27 = sdk == 26 || sdk == 27
                        val relaunchMethod = ActivityRecreator.requestRelaunchActivityMethod
                        // The reflective path needs at least one of the two stop methods, and on
                        // API 26 and 27 it also needs the relaunch method, since those levels call
                        // it instead of recreate(). For example, on API 27 with no relaunch
                        // method, or on API 24 with neither stop method, the condition is false
                        // and only the plain recreate() runs.
                        if ((!isApi26or27 || relaunchMethod != null) &&
                            (ActivityRecreator.performStopActivity2ParamsMethod != null ||
                                ActivityRecreator.performStopActivity3ParamsMethod != null)
                        ) {
                            try {
                                val token = ActivityRecreator.tokenField.get(activity)
                                // A null token or main-thread value skips the callback
                                // registration and falls through to the plain recreate().
                                if (token != null) {
                                    val activityThread = ActivityRecreator.mainThreadField.get(activity)
                                    if (activityThread != null) {
                                        val application = activity.application
                                        val callbacks = LifecycleCheckCallbacks(activity)
                                        // The callbacks are registered before either posted task
                                        // is queued and before the recreate starts.
                                        application.registerActivityLifecycleCallbacks(callbacks)
                                        val handler = ActivityRecreator.mainHandler
                                        handler.post(androidx.appcompat.widget.j_2(callbacks, token, 2))
                                        try {
                                            if (!isApi26or27) {
                                                activity.recreate()
                                            } else {
                                                relaunchMethod.invoke(
                                                    activityThread, token, null, null, 0, false,
                                                    null, null, false, false
                                                )
                                            }
                                        } finally {
                                            // Because this is posted in finally, the second task
                                            // is queued even if recreate() or invoke() throws;
                                            // that exception then reaches the outer catch, and the
                                            // plain recreate() still runs.
                                            handler.post(androidx.appcompat.widget.j_2(application, callbacks, 3))
                                        }
                                        // Returning here keeps the plain recreate() below from
                                        // running a second time after a successful relaunch.
                                        return
                                    }
                                }
                            } catch (e: Throwable) {
                                // Falls back to a plain recreate below.
                            }
                        }
                        activity.recreate()
                    }
                }
            }

            5 -> {
                val dispatcher = target as k0_2
                // ON_PAUSE is sent when no activity is resumed, and pauseSent records that it was
                // sent.
                if (dispatcher.resumedCounter == 0) {
                    dispatcher.pauseSent = true
                    dispatcher.registry.handleLifecycleEvent(androidx.lifecycle.Lifecycle.Event.ON_PAUSE)
                }
                // ON_STOP is sent only after ON_PAUSE and only when no activity is started either,
                // so STOP never comes before PAUSE.
                if (dispatcher.startedCounter == 0 && dispatcher.pauseSent) {
                    dispatcher.registry.handleLifecycleEvent(androidx.lifecycle.Lifecycle.Event.ON_STOP)
                    dispatcher.stopSent = true
                }
            }

            6 -> AppLovinFullscreenActivity.a(target as AppLovinFullscreenActivity)
            7 -> com.applovin.exoplayer2.a.a_2.o(target as com.applovin.exoplayer2.a.a_2)
            8 -> com.applovin.exoplayer2.m.a.i_2.a(target as com.applovin.exoplayer2.m.a.i_2)
            9 -> com.applovin.exoplayer2.ui.d_2.a(target as com.applovin.exoplayer2.ui.d_2)
            10 -> (target as com.applovin.impl.a.a.b.a.b_2).notifyDataSetChanged()
            11 -> MessagingServiceImpl.b(target as AppLovinCommunicatorMessage)
            12 -> (target as com.applovin.impl.mediation.debugger.ui.b.b_2).notifyDataSetChanged()
            13 -> (target as com.applovin.impl.mediation.debugger.ui.d.d_2).notifyDataSetChanged()
            14 -> com.applovin.impl.mediation.nativeAds.a.c_2.b(target as com.applovin.impl.mediation.nativeAds.a.c_2)
            // commit() writes the editor's changes synchronously on whatever thread runs this
            // task, and its boolean result is ignored.
            15 -> (target as SharedPreferences.Editor).commit()
            16 -> com.applovin.impl.sdk.d.d_2.a(target as com.applovin.impl.sdk.d.d_2)
            17 -> com.applovin.impl.sdk.e.f_2.c(target as com.applovin.impl.sdk.e.f_2)
            18 -> com.applovin.impl.sdk.e.s_2.c(target as com.applovin.impl.sdk.e.s_2)
            19 -> MaxNativeAdView.a(target as MaxNativeAdView)
            20 -> MaxAdPlacer.b(target as MaxAdPlacer)
            21 -> com.chartboost.sdk.impl.c_2.a(target as com.chartboost.sdk.impl.c_2)
            22 -> gd.a(target as gd)
            23 -> o9_2.a(target as o9_2)
            24 -> {
                val nativeLoader = target as com.velvovik.adapters.bigo.BigoNativeAgent
                val nativeAd = nativeLoader.nativeAd as? NativeAd
                // If the ad is not a NativeAd nothing is built and mediaView keeps its old value.
                if (nativeAd != null) {
                    val holder = com.velvovik.adapters.bigo.BigoNativeAdHolder()
                    holder.nativeAd = nativeAd
                    holder.title = nativeAd.title
                    holder.body = nativeAd.description
                    holder.callToAction = nativeAd.callToAction
                    // The advertiser text prefers the ad's warning. When the warning is empty it
                    // uses the advertiser name, and an empty name becomes null. For example, a
                    // warning of "" and an advertiser of "" give null, while any non-empty warning
                    // wins over the advertiser.
                    holder.advertiser = if (nativeAd.warning.isNotEmpty()) nativeAd.warning else nativeAd.advertiser.ifEmpty { null }
                    holder.hasVideoContent = nativeAd.creativeType == NativeAd.CreativeType.VIDEO
                    if (nativeAd.hasIcon()) {
                        // When the ad has an icon, a transparent ColorDrawable (color 0) becomes
                        // the holder's icon; otherwise icon keeps whatever value a new holder
                        // starts with.
                        holder.icon = ColorDrawable(0)
                    }
                    holder.iconSize = 0
                    // loadAd receives the agent itself and its size, and its result decides below
                    // whether the holder is kept.
                    val view = holder.loadAd(nativeLoader, nativeLoader.size)
                    // mediaView is always overwritten, even with null; adHolder is set only when a
                    // view was produced.
                    nativeLoader.mediaView = view
                    if (view != null) {
                        nativeLoader.adHolder = holder
                    }
                }
            }
            25 -> {
                val nativeLoader = target as com.velvovik.adapters.pangle.PangleNativeAgent
                val nativeAd = nativeLoader.pangleAd as? PAGNativeAd
                if (nativeAd != null) {
                    // Unlike the other two native branches, no holder is kept here: view is
                    // overwritten with whatever loadAd returns, and a pangleAd that is not a
                    // PAGNativeAd leaves view unchanged.
                    nativeLoader.view = com.velvovik.adapters.pangle.PangleNativeContent(nativeAd, nativeLoader)
                        .loadAd(nativeLoader, nativeLoader.size)
                }
            }
            26 -> {
                val advertView = target as com.velvovik.adapters.vungle.VungleBannerAd
                val original = advertView.loadedAd
                if (original != null) {
                    val holder = com.velvovik.adapters.vungle.VungleNativeAd()
                    holder.nativeAd = original
                    // Each empty string from the loaded ad is stored as null rather than as an
                    // empty value.
                    holder.title = original.adTitle.ifEmpty { null }
                    holder.body = original.adBodyText.ifEmpty { null }
                    holder.callToAction = original.adCallToActionText.ifEmpty { null }
                    holder.starRating = original.adStarRating
                    holder.advertiser = original.adSponsoredText.ifEmpty { null }
                    // The icon Uri is parsed only from a non-empty appIcon string, so an empty one
                    // leaves iconUri null.
                    holder.iconUri = original.appIcon.ifEmpty { null }?.let { Uri.parse(it) }
                    holder.iconSize = 0
                    val view = holder.loadAd(advertView, advertView.size)
                    // As in the Bigo branch, adView is always overwritten and nativeAd is replaced
                    // only when loadAd produced a view; a null loadedAd changes nothing at all.
                    advertView.adView = view
                    if (view != null) {
                        advertView.nativeAd = holder
                    }
                }
            }
            27 -> {
                val loop = target as com.velvovik.internal.content.BannerRefreshLoop
                com.bumptech.glide.SdkHelpers.releaseAgent(loop.agent)
            }
            28 -> {
                val content = target as com.velvovik.internal.content.FullscreenContent
                // Runs only while this content is still the one being shown; a stale task does
                // nothing.
                if (content == com.velvovik.internal.content.FullscreenContent.currentShow) {
                    com.velvovik.internal.content.FullscreenContent.pendingTask = null
                    Log.println(
                        Log.ERROR,
                        "CAS.AI",
                        "${content.controller.logTag()}: Restart launcher activity so impression failed"
                    )
                    // The agent is read before reset() and failShow() run, then handed to finishShow().
                    val oldAgent = content.agent
                    content.reset()
                    content.failShow(0, null)
                    content.finishShow(oldAgent)
                }
            }
            else -> {
                (target as com.velvovik.internal.impl.NativeViewContainer).isSelected = true
            }
        }
    }

}
