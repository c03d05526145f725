package com.example.housedesigngz

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.velvovik.sdk.awaitInit
import d3.CAS
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The README's start command (not part of the test suite): starts the application from the manifest
 * (its SDK asks the configuration-service stand-in, see ConfigServerSetting) and its launcher
 * activity in Robolectric, prints the SDK's initialization, lets the splash time pass and prints the
 * screen showing.
 */
@RunWith(RobolectricTestRunner::class)
class AppStart {

    /**
     * Hidden views and everything under them add nothing, and blank texts are dropped, so the list
     * holds only visible, non-empty text in layout order.
     */
    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Prints the screen's class name, then its visible texts joined with " | ".
     */
    private fun show(activity: Activity) {
        println("Screen: ${activity.javaClass.simpleName}")
        println("Texts: " + texts(activity.window.decorView).joinToString(" | "))
    }

    /**
     * Class.forName returns Class<*>, so the cast to Class<Activity> is not checked at this point.
     */
    @Suppress("UNCHECKED_CAST")
    private fun start(intent: Intent): Activity =
        Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent)
            .setup().get()

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        println("Application: ${app.javaClass.name}")
        // The launch intent comes from the manifest. If there is no launcher activity, the !!
        // stops the run here.
        var activity = start(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        awaitInit(CAS.manager)
        val status = CAS.manager!!.createInitializationStatus()
        println("Initialization: ${status.casId}, error: ${status.error ?: "none"}")
        show(activity)
        // 5000 ms of main-looper time covers the splash delay, which SplashStartTest pins at 5000
        // ms.
        idle(5000)
        val next = shadowOf(activity).nextStartedActivity
        // If the first screen started nothing, only that screen is printed.
        if (next != null) {
            activity = start(next)
            idle()
            show(activity)
        }
    }
}
