package app.editor.listeners

import ads.AdEventListener
import ads.AdType
import ads.AdsListener
import com.example.housedesigngz.activities.ui.EditorActivity
import com.velvovik.internal.impl.AdsInitializerImpl
import d3.CAS
import kotlin.jvm.internal.Ref

/**
 * Shows the rewarded ad once it has loaded ([shown] keeps it to one show). Mode 1 is the eraser,
 * already on when the ad was asked for; mode 2 is the sticker tool, whose sheet opens on the reward.
 */
class RewardedAdHandler(
    private val shown: Ref.ObjectRef<Any?>,
    private val activity: EditorActivity,
    private val mode: Int
) : AdEventListener {

    override fun onAdLoaded(type: AdType) {
        if (type != AdType.Rewarded || shown.element != null || activity.isFinishing) return
        val manager = CAS.manager as? AdsInitializerImpl ?: return
        // Marked before showing, so a later load event does not show a second ad.
        shown.element = type
        manager.showRewardedAd(activity, object : AdsListener {
            override fun onComplete() {
                // Mode 1 needs nothing on the reward, because the eraser is already on.
                if (mode == 2) {
                    val sheet = activity.mStickerBSFragment
                    // Showing a fragment that is already added throws, so an open sheet is left as
                    // it is.
                    if (!sheet.isAdded) sheet.show(activity.supportFragmentManager, sheet.tag)
                }
            }
        })
    }
}
