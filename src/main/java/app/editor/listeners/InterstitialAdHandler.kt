package app.editor.listeners

import ads.AdEventListener
import ads.AdType
import android.os.Handler
import android.os.Looper
import com.example.housedesigngz.activities.ui.DisplayImageActivity
import com.velvovik.internal.impl.AdsInitializerImpl
import d3.CAS
import kotlin.jvm.internal.Ref

/**
 * Shows the interstitial once it has loaded ([shown] keeps it to one show), after the screen's
 * "Loading Ads..." dialog has been up for a second. [kind] 0 is the only kind.
 */
class InterstitialAdHandler(
    private val shown: Ref.ObjectRef<Any?>,
    private val activity: DisplayImageActivity,
    private val kind: Int
) : AdEventListener {

    override fun onAdLoaded(type: AdType) {
        if (type != AdType.Interstitial || shown.element != null) return
        val manager = CAS.manager as? AdsInitializerImpl ?: return
        // Set before posting, so a second load event that arrives while the post waits cannot
        // schedule another show.
        shown.element = type
        Handler(Looper.getMainLooper()).post {
            // Checked both inside the post and after the delay, because the activity may finish in
            // between.
            if (activity.isFinishing) return@post
            activity.progressDialog.show()
            Handler(Looper.getMainLooper()).postDelayed({
                activity.progressDialog.dismiss()
                if (!activity.isFinishing) manager.showInterstitialAd(0, activity, null)
            }, 1000)
        }
    }
}
