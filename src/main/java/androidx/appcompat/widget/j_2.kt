package androidx.appcompat.widget

import android.app.Application
import android.content.Intent
import com.velvovik.internal.impl.AdsInitializerImpl
import com.velvovik.internal.services.ServiceLocator
import compat.LifecycleCheckCallbacks

/**
 * Kind 0 opens the test-suite screen when the app declares one (an activity for the action
 * "<package>.TEST_SUITE"; testSuiteIntent is the resolved intent, null when there is none).
 * Kinds 2 and 3 are the activity-recreate steps: 2 marks the token being recreated
 * (a = callbacks, b = token), 3 unregisters the callbacks (a = application, b = callbacks).
 */
class j_2(private val a: Any?, private val b: Any?, private val kind: Int) : Runnable {
    @JvmField
    var testSuiteIntent: Intent? = null

    constructor(initializer: AdsInitializerImpl) : this(initializer, null, 0) {
        val context = ServiceLocator.contextProvider.getContext()
        // Limited to this app's package, so only the app's own test-suite activity can match.
        val intent = Intent(context.packageName + ".TEST_SUITE").setPackage(context.packageName)
            .putExtra("managerId", initializer.getManagerId())
        // Left null when no activity resolves, and kind 0 then does nothing.
        if (context.packageManager.resolveActivity(intent, 0) != null) testSuiteIntent = intent
    }

    override fun run() {
        when (kind) {
            2 -> (a as LifecycleCheckCallbacks).currentlyRecreatingToken = b
            3 -> (a as Application).unregisterActivityLifecycleCallbacks(b as LifecycleCheckCallbacks)
            else -> {
                val intent = testSuiteIntent ?: return
                val provider = ServiceLocator.contextProvider
                val activity = provider.findActivity()
                // Starting from the app context needs FLAG_ACTIVITY_NEW_TASK. The flag goes on a
                // copy, so the stored intent stays without it.
                if (activity != null) activity.startActivity(intent)
                else provider.getContext().startActivity(Intent(intent).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            }
        }
    }
}
