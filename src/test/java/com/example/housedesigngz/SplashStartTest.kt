/*
 * Checks where the splash screen leads once its delay passes. It opens onboarding while the
 * first-run preference is unset, and the home screen once "isFirstTime" is stored as false.
 */
package com.example.housedesigngz

import android.preference.PreferenceManager
import com.example.housedesigngz.activities.MyApplicationClass
import com.example.housedesigngz.activities.ui.GetStartActivity
import com.example.housedesigngz.activities.ui.MainActivity
import com.example.housedesigngz.activities.ui.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SplashStartTest {

    private fun screenAfterSplash(): String {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // Nothing has started at 4900 ms, and by 5000 ms the next screen is started and the splash
        // is finishing, which pins the delay between those times.
        idle(4900)
        assertNull(nextScreen(splash))
        idle(100)
        assertTrue(splash.isFinishing)
        return nextScreen(splash)!!.component!!.className
    }

    @Test
    fun splashOpensOnboardingOnFirstRunThenHome() {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is MyApplicationClass)
        assertEquals(GetStartActivity::class.java.name, screenAfterSplash())

        // commit() writes synchronously, so the second splash already reads false.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("isFirstTime", false).commit()
        assertEquals(MainActivity::class.java.name, screenAfterSplash())
    }
}
