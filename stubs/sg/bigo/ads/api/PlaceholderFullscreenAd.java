// Stand-in for the Bigo Ads SDK's ad internals: placeholder interstitial and rewarded ads shown as a full-screen dialog.
package sg.bigo.ads.api;

import android.app.Activity;

import standins.Placeholders;

/**
 * show puts up the placeholder once: opened and impression when up, clicked on a tap, and on
 * close (rewarded: rewarded first) closed. An expired, destroyed or already shown ad, or no live
 * activity, reports onAdError instead.
 */
final class PlaceholderFullscreenAd extends PlaceholderAd implements InterstitialAd, RewardVideoAd {
    private final boolean rewarded;
    private boolean shown;

    PlaceholderFullscreenAd(String slotId, boolean rewarded) {
        super(slotId);
        this.rewarded = rewarded;
    }

    @Override
    public void setAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    @Override
    public void show(Activity activity) {
        AdInteractionListener current = listener;
        if (destroyed || shown || isExpired()) {
            if (current != null) current.onAdError(new AdError(AdError.ERROR_CODE_AD_EXPIRED,
                    shown ? "Ad has been shown" : "Ad is expired or destroyed"));
            return;
        }
        Object screen = Placeholders.showScreen(activity, slotId, () -> {
            if (listener != null) {
                listener.onAdOpened();
                listener.onAdImpression();
            }
        }, () -> {
            if (listener != null) listener.onAdClicked();
        }, () -> {
            if (listener == null) return;
            if (rewarded && listener instanceof RewardAdInteractionListener) {
                ((RewardAdInteractionListener) listener).onAdRewarded();
            }
            listener.onAdClosed();
        });
        if (screen == null) {
            if (current != null) current.onAdError(new AdError(AdError.ERROR_CODE_INTERNAL_ERROR, "Activity is not available"));
            return;
        }
        shown = true;
    }
}
