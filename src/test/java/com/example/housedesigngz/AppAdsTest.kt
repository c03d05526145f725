/*
 * Walks the app's ad placements in one Robolectric run. It first waits for the ad manager set up
 * at application start to finish initializing. On the home screen it expects the app-open ad and
 * the banner; opening two pictures from the templates grid triggers an interstitial, and the
 * editor's sticker tool triggers a rewarded ad. Each screen is started by hand from the intent the
 * previous one recorded, and each ad is closed with adScreen().dismiss() before the flow goes on.
 */
package com.example.housedesigngz

import a6.TemplateOpens
import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import com.example.housedesigngz.activities.ui.DisplayImageActivity
import com.example.housedesigngz.activities.ui.EditorActivity
import com.example.housedesigngz.activities.ui.MainActivity
import com.example.housedesigngz.activities.ui.TemplatesActivity
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.miniapps.draw.house.design.plan.app.R
import com.velvovik.adapters.adScreen
import com.velvovik.adapters.applovin.AppLovinFullscreenAd
import com.velvovik.internal.content.FullscreenContent
import com.velvovik.sdk.awaitInit
import com.velvovik.sdk.runUntil
import d3.CAS
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog

/** The app's ads as it starts: its own manager, configured by the configuration service. */
@RunWith(RobolectricTestRunner::class)
class AppAdsTest {

    @Test
    fun homeBannerAppOpenPictureInterstitialAndStickerRewardedFromTheAppsOwnStart() {
        val manager = CAS.manager!!
        // Initialization must finish before any screen asks for ads, and it must report no error.
        awaitInit(manager)
        assertNull(manager.createInitializationStatus().error)

        // Home: the app-open ad shows once loaded, and the banner loads.
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Robolectric leaves the window's app visibility off.
        home.window.decorView.viewRootImpl.dispatchAppVisibility(true)
        val banner = home.getBinding().bannerAdView
        runUntil { banner.childCount == 1 && banner.getChildAt(0) is AdManagerAdView }
        // Closes the app-open ad so the flow can continue on the app's own screens.
        adScreen().dismiss()
        assertTrue(ShadowLog.getLogsForTag("CAS.AI").any { it.msg == "App open ad loaded" })

        // The second picture opened from the templates shows the interstitial.
        TemplateOpens.clickCount = 0
        home.getBinding().navButton.performClick()
        val templates = Robolectric.buildActivity(TemplatesActivity::class.java, nextScreen(home)).setup().get()
        idle()
        val grid = templates.findViewById<RecyclerView>(R.id.recyclerView)!!
        lateinit var picture: DisplayImageActivity
        // Each pass taps the next cell and starts the picture screen it requested. picture keeps
        // the second one, on which the interstitial is expected.
        for (cell in 0..1) {
            grid.findViewHolderForAdapterPosition(cell)!!.itemView.performClick()
            picture = Robolectric.buildActivity(DisplayImageActivity::class.java, nextScreen(templates)).setup().get()
        }
        // The interstitial is recognised as a showing dialog that is not the picture's own
        // progress dialog.
        runUntil { ShadowDialog.getLatestDialog().let { it !== picture.progressDialog && it.isShowing } }
        assertTrue(FullscreenContent.currentShow?.agent is AppLovinFullscreenAd)
        adScreen().dismiss()
        runUntil { FullscreenContent.currentShow == null }

        // The editor's Sticker tool shows the rewarded ad; its reward opens the sheet.
        picture.binding.rlProfile.performClick()
        val editor = Robolectric.buildActivity(EditorActivity::class.java, nextScreen(picture)).setup().get()
        val tools = editor.findViewById<RecyclerView>(R.id.rvTools)
        // Waits for the tools list to lay out; adapter position 3 is the Sticker tool.
        runUntil { tools.findViewHolderForAdapterPosition(3) != null }
        tools.findViewHolderForAdapterPosition(3)!!.itemView.performClick()
        runUntil { FullscreenContent.currentShow?.agent is AppLovinFullscreenAd }
        adScreen().dismiss()
        runUntil { editor.mStickerBSFragment.isAdded }
        assertEquals(2, TemplateOpens.clickCount)
    }
}
