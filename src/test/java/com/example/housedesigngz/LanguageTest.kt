/*
 * Opens the navigation menu's settings entry on the home screen and checks that it starts the
 * language choice screen. It then builds that screen from the captured intent and checks that
 * tapping either flag swaps which of the two images shows its selected drawable. Finally it checks
 * that continuing starts the home screen again.
 */
package com.example.housedesigngz

import android.widget.ImageView
import com.example.housedesigngz.activities.ui.EnglishActivity
import com.example.housedesigngz.activities.ui.MainActivity
import com.miniapps.draw.house.design.plan.app.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LanguageTest {

    /**
     * Returns the drawable resource id Robolectric recorded when the image was set. Comparing ids
     * is how the selected and unselected flag states are told apart.
     */
    private fun ImageView.shown() = shadowOf(drawable).createdFromResId

    @Test
    fun settingsOpenTheLanguageChoiceWhichContinuesHome() {
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        home.getBinding().navigationView.menu.performIdentifierAction(R.id.settings, 0)
        val intent = nextScreen(home)!!
        assertEquals(EnglishActivity::class.java.name, intent.component!!.className)

        val activity = Robolectric.buildActivity(EnglishActivity::class.java, intent).setup().get()
        val b = activity.binding
        b.ukImage.performClick()
        assertEquals(R.drawable.englishuksel, b.ukImage.shown())
        assertEquals(R.drawable.englishus, b.usImage.shown())
        b.usImage.performClick()
        assertEquals(R.drawable.englishuk, b.ukImage.shown())
        assertEquals(R.drawable.englishussel, b.usImage.shown())

        b.continueButton.performClick()
        assertEquals(MainActivity::class.java.name, nextScreen(activity)!!.component!!.className)
    }
}
