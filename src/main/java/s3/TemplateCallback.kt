package s3

import ads.AdEventListener
import ads.AdType

/** Runs [onRewardedLoaded] when the manager reports a loaded rewarded ad. */
class TemplateCallback(private val onRewardedLoaded: () -> Unit) : AdEventListener {

    override fun onAdLoaded(type: AdType) {
        // Other ad types are ignored, and the callback runs each time a rewarded ad loads.
        if (type == AdType.Rewarded) onRewardedLoaded()
    }
}
