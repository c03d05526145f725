/*
 * Drives interstitial and rewarded ads through the app's picture, templates and editor screens,
 * with managers started on AppLovin or Chartboost entries. One test shows the first interstitial
 * without waiting for the interval, then has the interval refuse the next show. Another checks the
 * rewarded callback order. A third checks fallthrough from an AppLovin entry that fails key
 * verification to Chartboost. A fourth checks the one-show-at-a-time rule and the
 * rewarded-to-interstitial fallback being switched off. The last has the editor's sticker tool
 * open its sheet after a rewarded show.
 */
package com.velvovik.adapters.applovin

import a6.TemplateOpens
import ads.AdEventListener
import ads.AdType
import android.content.Intent
import android.os.SystemClock
import app.editor.listeners.InterstitialAdHandler
import androidx.recyclerview.widget.RecyclerView
import com.example.housedesigngz.activities.ui.DisplayImageActivity
import com.example.housedesigngz.activities.ui.EditorActivity
import com.example.housedesigngz.activities.ui.TemplatesActivity
import com.example.housedesigngz.adLoadListeners
import com.miniapps.draw.house.design.plan.app.R
import com.velvovik.adapters.APPLOVIN
import com.velvovik.adapters.CHARTBOOST
import com.velvovik.adapters.ShowEvents
import com.velvovik.adapters.adScreen
import com.velvovik.adapters.chartboost.ChartboostInterstitialAd
import com.velvovik.adapters.network
import com.velvovik.adapters.startWith
import com.velvovik.adapters.tapAd
import com.velvovik.internal.content.FullscreenContent
import com.velvovik.internal.services.ServiceLocator
import com.velvovik.sdk.runUntil
import d3.CAS
import com.velvovik.sdk.resetSdk
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import s3.TemplateCallback

/** B4: interstitial and rewarded ads from the app's own calls, through the AppLovin and Chartboost agents. */
@RunWith(RobolectricTestRunner::class)
class FullscreenAdsTest {

    /**
     * These tests change process-wide state such as CAS.settings and TemplateOpens.clickCount, and
     * startWith expects a reset SDK, so every test starts here.
     */
    @Before
    fun setUp() = resetSdk()

    /**
     * Returns the agent the manager holds ready for the type, or null while none is loaded.
     */
    private fun cached(manager: com.velvovik.internal.impl.AdsInitializerImpl, type: AdType) =
        (if (type == AdType.Interstitial) manager.interstitialAds else manager.rewardedAds).currentAgent()

    @Test
    fun pictureScreenLoadsAndShowsTheInterstitialThenTheIntervalHoldsTheNext() {
        val manager = startWith(APPLOVIN)
        // A nonzero interval is what refuses the second show at the end. It does not hold back the
        // first interstitial, which the timing check below confirms.
        CAS.settings.interstitialInterval = 14
        // At a count of 0 the picture screen registers its interstitial handler, which the
        // assertion below relies on.
        TemplateOpens.clickCount = 0
        val start = SystemClock.uptimeMillis()
        val activity = Robolectric.buildActivity(DisplayImageActivity::class.java,
            Intent().putExtra("dataKeyImage", R.drawable.la3)).setup().get()
        assertTrue(adLoadListeners().any { it is InterstitialAdHandler })
        // Loaded: the handler puts up "Loading Ads..." for a second, then asks the SDK to show.
        runUntil { ShadowDialog.getLatestDialog().let { it !== activity.progressDialog && it.isShowing } }
        // No interstitial has shown before: the interval does not hold the first one back.
        assertTrue(SystemClock.uptimeMillis() - start < 3000)
        // currentShow is the show in progress; its agent proves AppLovin served this ad.
        assertTrue(FullscreenContent.currentShow?.agent is AppLovinFullscreenAd)
        adScreen().dismiss()
        // Closing clears currentShow and stamps lastInterstitialTime, and that stamp starts the
        // interval that blocks the next show.
        runUntil { FullscreenContent.currentShow == null && FullscreenContent.lastInterstitialTime.get() > 0 }

        val next = ShowEvents()
        manager.showInterstitialAd(0, activity, next)
        // The refusal arrives synchronously, as the only event, before any shown or closed.
        assertEquals(listOf("failed Interval between impressions has not yet passed"), next.list)
    }

    @Test
    fun templatesScreenLoadsTheRewardedAndTheListenerHearsShownRewardAndClose() {
        val manager = startWith(APPLOVIN)
        val loaded = ArrayList<AdType>()
        val listener = object : AdEventListener {
            override fun onAdLoaded(type: AdType) { loaded.add(type) }
        }
        // The listener is added before the screen is built so the rewarded load the screen starts
        // is not missed.
        manager.adLoadEvent.add(listener)
        val activity = Robolectric.buildActivity(TemplatesActivity::class.java).setup().get()
        assertTrue(adLoadListeners().any { it is TemplateCallback })
        // Both conditions are needed: the load event alone does not say which network's agent is
        // cached.
        runUntil { AdType.Rewarded in loaded && cached(manager, AdType.Rewarded) is AppLovinFullscreenAd }

        val events = ShowEvents()
        manager.showRewardedAd(activity, events)
        runUntil { events.impression != null }
        tapAd()
        adScreen().dismiss()
        runUntil { "closed" in events.list }
        // complete follows clicked and precedes closed, here after only a tap and a dismiss of the
        // ad screen.
        assertEquals(listOf("shown AppLovin", "impression AppLovin", "clicked", "complete", "closed"), events.list)
    }

    @Test
    fun failedNetworkFallsThroughToTheNextOne() {
        // AppLovin's key is too short: its verification fails and the waterfall goes on to Chartboost.
        val manager = startWith(network("AppLovin", """{"SdkKey":"short"}"""), CHARTBOOST)
        manager.loadInterstitial()
        runUntil { cached(manager, AdType.Interstitial) is ChartboostInterstitialAd }
        assertEquals("AppId is invalid", ServiceLocator.adapters.getOrCreate("AppLovin")!!.errorMessage)
        // The failed wrapper adds no agents to the waterfall at all.
        assertTrue(manager.interstitialAds.waterfall.units.none { it is AppLovinFullscreenAd })
    }

    @Test
    fun oneShowAtATimeAndRewardedFallsBackToTheInterstitialOnlyWhenAllowed() {
        // Chartboost offers no rewarded ad.
        val manager = startWith(CHARTBOOST)
        val activity = Robolectric.buildActivity(DisplayImageActivity::class.java).setup().get()
        runUntil { cached(manager, AdType.Interstitial) != null }
        val rewarded = ShowEvents()
        // With no rewarded network, the cached Chartboost interstitial serves the rewarded show
        // while allowInterForRewarded is still on.
        manager.showRewardedAd(activity, rewarded)
        runUntil { "shown Chartboost" in rewarded.list }

        val second = ShowEvents()
        // A second show while the first is on screen fails at once with a single event.
        manager.showInterstitialAd(0, activity, second)
        runUntil { second.list.isNotEmpty() }
        assertEquals("failed Ad already displayed", second.list.single())
        adScreen().dismiss()
        runUntil { "closed" in rewarded.list }

        // With the fallback off and no rewarded agent, the same rewarded call now fails as not
        // ready.
        CAS.settings.allowInterForRewarded = false
        val refused = ShowEvents()
        manager.showRewardedAd(activity, refused)
        runUntil { refused.list.isNotEmpty() }
        assertEquals("failed Ad are not ready", refused.list.single())
    }

    @Test
    fun editorStickerToolShowsTheRewardedAndOpensItsSheetOnTheReward() {
        startWith(APPLOVIN)
        val editor = Robolectric.buildActivity(EditorActivity::class.java,
            Intent().putExtra("dataKeyImage", R.drawable.twod1)).setup().get()
        // The tool's view holder exists only after the tool list lays out, so the test waits
        // before clicking position 3.
        runUntil { editor.findViewById<RecyclerView>(R.id.rvTools).findViewHolderForAdapterPosition(3) != null }
        editor.findViewById<RecyclerView>(R.id.rvTools).findViewHolderForAdapterPosition(3)!!.itemView.performClick()
        // The tool asks for the rewarded ad; once loaded it is shown, and the reward opens the sheet.
        adScreen().dismiss()
        // The sticker sheet is added only once the reward is delivered after the ad screen closes.
        runUntil { editor.mStickerBSFragment.isAdded }
    }
}
