/*
 * Builds the onboarding screen and checks its four-page pager, its banner size and listener, and
 * that skip and get-started swap visibility as the page changes. Tapping get started must store
 * "isFirstTime" as false, start the home screen and finish onboarding.
 */
package com.example.housedesigngz

import ads.AdSize
import android.preference.PreferenceManager
import android.view.View
import com.example.housedesigngz.activities.ui.GetStartActivity
import com.example.housedesigngz.activities.ui.MainActivity
import g6.AdCallback
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class OnboardingTest {

    @Test
    fun skipPagesToTheLastWhereGetStartedOpensHome() {
        val activity = Robolectric.buildActivity(GetStartActivity::class.java).setup().get()
        val binding = activity.binding
        assertEquals(4, binding.viewPager.adapter!!.count)
        assertEquals(AdSize.BANNER, binding.bannerAdView.size)
        assertEquals(2, (binding.bannerAdView.adListener as AdCallback).screen)
        assertEquals(View.VISIBLE, binding.skipButton.visibility)
        assertEquals(View.GONE, binding.getStartedButton.visibility)

        // The fourth click lands on the last page, where currentItem stays 3, so skipping past the
        // end neither wraps nor moves further. idle() runs between clicks so each page change
        // settles before the next tap.
        repeat(4) { binding.skipButton.performClick(); idle() }
        assertEquals(3, binding.viewPager.currentItem)
        assertEquals(View.GONE, binding.skipButton.visibility)
        assertEquals(View.VISIBLE, binding.getStartedButton.visibility)

        // Setting the page directly, with no button, shows that the button visibility follows the
        // pager's page rather than the click handler.
        binding.viewPager.currentItem = 2
        assertEquals(View.VISIBLE, binding.skipButton.visibility)
        assertEquals(View.GONE, binding.getStartedButton.visibility)

        binding.getStartedButton.performClick()
        // The default of true makes this fail if the key was never written at all.
        assertFalse(PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("isFirstTime", true))
        assertEquals(MainActivity::class.java.name, nextScreen(activity)!!.component!!.className)
        assertTrue(activity.isFinishing)
    }
}
