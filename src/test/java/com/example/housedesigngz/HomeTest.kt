/*
 * Checks the home screen without starting other screens, reading instead the intents its buttons
 * record. Each category button must open the templates screen with a fourteen-item slice. The
 * banners are checked for size, callback screen and manager, the drawer must open and close, and
 * both exit paths must finish the activity.
 */
package com.example.housedesigngz

import ads.AdSize
import android.widget.TextView
import androidx.core.view.GravityCompat
import com.cleversolutions.ads.android.CASBannerView
import com.example.housedesigngz.activities.dataclass.DataClass
import com.example.housedesigngz.activities.ui.MainActivity
import com.example.housedesigngz.activities.ui.TemplatesActivity
import com.miniapps.draw.house.design.plan.app.R
import d3.CAS
import g6.AdCallback
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class HomeTest {

    private fun home() = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    @Test
    fun categoriesOpenTheirFourteenTemplates() {
        val activity = home()
        val b = activity.getBinding()
        val firstImages = listOf(R.drawable.twod1, R.drawable.threedt1, R.drawable.thdm1, R.drawable.ai1, R.drawable.b1)
        // Category i starts at id 14 * i + 1, so for i = 2 the slice begins with id 29 and thdm1.
        listOf(b.navButton, b.navButton2, b.navButton3, b.navButton4, b.navButton5).forEachIndexed { i, button ->
            button.performClick()
            val intent = nextScreen(activity)!!
            assertEquals(TemplatesActivity::class.java.name, intent.component!!.className)
            val slice = intent.getParcelableArrayListExtra<DataClass>("subList")!!
            assertEquals(14, slice.size)
            assertEquals(DataClass(14 * i + 1, firstImages[i]), slice.first())
        }
    }

    @Test
    fun menuDrawerAndExit() {
        val activity = home()
        val b = activity.getBinding()
        // The home banner is expected to be adaptive and the exit sheet's banner fixed-size, with
        // callback screens 4 and 3 respectively.
        assertEquals(AdSize.ADAPTIVE, b.bannerAdView.size)
        assertEquals(4, (b.bannerAdView.adListener as AdCallback).screen)
        assertSame(CAS.adsInitializer, b.bannerAdView.manager)

        b.menuButton.performClick(); settle(b.drawerLayout)
        // The app-open ad was asked for: the SDK's app-open load or the app's callback reported.
        assertTrue(ShadowLog.getLogsForTag("CAS.AI").any { it.msg.startsWith("AppOpenAd") || it.msg.startsWith("App open ad") })
        assertTrue(b.drawerLayout.isDrawerOpen(GravityCompat.START))
        b.navigationView.menu.performIdentifierAction(R.id.about, 0)
        assertEquals("About is Selected on drawerlayout", ShadowToast.getTextOfLatestToast())
        b.menuButton.performClick(); settle(b.drawerLayout)
        assertFalse(b.drawerLayout.isDrawerOpen(GravityCompat.START))

        // Back does not finish at once; it opens an exit sheet with its own banner, and only that
        // sheet's exit button finishes.
        activity.onBackPressed()
        val sheet = activity.exitDialog!!
        assertTrue(sheet.isShowing)
        val sheetBanner = sheet.findViewById<CASBannerView>(R.id.adView_banner)!!
        assertEquals(AdSize.BANNER, sheetBanner.size)
        assertEquals(3, (sheetBanner.adListener as AdCallback).screen)
        assertFalse(activity.isFinishing)
        sheet.findViewById<TextView>(R.id.exitButton)!!.performClick()
        assertTrue(activity.isFinishing)

        // A fresh home screen checks the second exit button, which is expected to finish the
        // activity directly.
        val other = home()
        other.getBinding().exitButton2.performClick()
        assertTrue(other.isFinishing)
    }
}
