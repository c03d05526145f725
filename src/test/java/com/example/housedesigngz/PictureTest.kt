/*
 * Opens the picture screen with a drawable id in the "dataKeyImage" extra. It checks the shown
 * image, the banner, and whether an interstitial load handler is registered, which depends on the
 * shared TemplateOpens.clickCount. A second test drives the three buttons. Edit forwards the same
 * id to the editor. Share starts an intent whose EXTRA_INTENT is an ACTION_SEND with a stream URI
 * ending in the resource id. Save writes through FakeMediaStore and reports success or failure by
 * toast.
 */
package com.example.housedesigngz

import a6.TemplateOpens
import ads.AdSize
import ads.AdType
import android.content.Intent
import android.provider.MediaStore
import app.editor.listeners.InterstitialAdHandler
import com.example.housedesigngz.activities.ui.DisplayImageActivity
import com.example.housedesigngz.activities.ui.EditorActivity
import com.miniapps.draw.house.design.plan.app.R
import g6.PictureBannerListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class PictureTest {

    /**
     * Each call builds a fresh activity through setup, so every picture gets its own screen and
     * handler registration.
     */
    private fun picture(image: Int) = Robolectric.buildActivity(
        DisplayImageActivity::class.java,
        Intent().putExtra("dataKeyImage", image)
    ).setup().get()

    private fun interstitialHandlers() = adLoadListeners().count { it is InterstitialAdHandler }

    @Test
    fun showsThePictureAndAsksForAnInterstitialOnEverySecond() {
        // clickCount is shared static state, so it is set before the screen is built. At 2 one
        // interstitial handler is registered; at 3 (below) none is added and the count stays 1.
        TemplateOpens.clickCount = 2
        val activity = picture(R.drawable.la3)
        assertEquals(R.drawable.la3, shadowOf(activity.binding.imageView.drawable).createdFromResId)
        assertEquals(AdSize.BANNER, activity.binding.llAdContainer.size)
        assertTrue(activity.binding.llAdContainer.adListener is PictureBannerListener)
        assertEquals(1, interstitialHandlers())
        // Loaded: the "Loading Ads..." dialog shows for a second, then the SDK is asked to show the ad.
        adLoadListeners().filterIsInstance<InterstitialAdHandler>().single().onAdLoaded(AdType.Interstitial)
        idle()
        assertTrue(activity.progressDialog.isShowing)
        // After a further 1000 ms the dialog is gone, which pins its display to one second.
        idle(1000)
        assertFalse(activity.progressDialog.isShowing)

        TemplateOpens.clickCount = 3
        picture(R.drawable.la4)
        assertEquals(1, interstitialHandlers())
    }

    @Test
    fun buttonsEditShareAndSaveThePicture() {
        val activity = picture(R.drawable.k2)
        activity.binding.rlProfile.performClick()
        val edit = nextScreen(activity)!!
        assertEquals(EditorActivity::class.java.name, edit.component!!.className)
        assertEquals(R.drawable.k2, edit.getIntExtra("dataKeyImage", 0))

        activity.binding.rlNav.performClick()
        val share = nextScreen(activity)!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        assertTrue(share.getParcelableExtra<android.net.Uri>(Intent.EXTRA_STREAM).toString().endsWith("/${R.drawable.k2}"))

        val store = FakeMediaStore.install()
        activity.binding.rlGame.performClick()
        assertEquals("Image Saved Successfully", ShadowToast.getTextOfLatestToast())
        // IS_PENDING 0 means the row was finalised after its bytes were written. Id 1 is the first
        // row of the freshly installed store.
        assertEquals(0, store.rows[1L]!!.getAsInteger(MediaStore.Images.Media.IS_PENDING))
        assertTrue(store.files[1L]!!.length() > 0)

        // A picture that can't be decoded isn't saved and leaves no row behind.
        activity.intent.putExtra("dataKeyImage", 0)
        // Id 0 names no drawable, so nothing can be decoded. The failure toast shows and the store
        // still holds only the first save's row.
        activity.binding.rlGame.performClick()
        assertEquals("Failed to save Image", ShadowToast.getTextOfLatestToast())
        assertEquals(1, store.rows.size)
    }
}
