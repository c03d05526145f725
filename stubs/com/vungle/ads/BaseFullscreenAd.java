// Stand-in for the Vungle (Liftoff) SDK's BaseFullscreenAd: plays a loaded ad as a full-screen placeholder dialog.
package com.vungle.ads;

import android.content.Context;

import standins.Placeholders;

/**
 * play shows the loaded ad once: start and impression when up, clicked and left-application on a
 * tap, and on close end (after the reward for a rewarded ad). Without a loaded ad or a live
 * activity it reports onAdFailedToPlay.
 */
public abstract class BaseFullscreenAd extends BaseAd {

    protected BaseFullscreenAd(Context context, String placementId) {
        super(context, placementId);
    }

    public void play(Context context) {
        BaseAdListener listener = getAdListener();
        if (!canPlayAd()) {
            if (listener != null) listener.onAdFailedToPlay(this, new VungleError(VungleError.AD_NOT_LOADED, "Ad is not loaded"));
            return;
        }
        Object screen = Placeholders.showScreen(context != null ? context : this.context, getPlacementId(), () -> {
            BaseAdListener current = getAdListener();
            if (current != null) {
                current.onAdStart(this);
                current.onAdImpression(this);
            }
        }, () -> {
            BaseAdListener current = getAdListener();
            if (current != null) {
                current.onAdClicked(this);
                current.onAdLeftApplication(this);
            }
        }, () -> {
            BaseAdListener current = getAdListener();
            if (current == null) return;
            onCompleted(current);
            current.onAdEnd(this);
        });
        if (screen == null) {
            if (listener != null) listener.onAdFailedToPlay(this, new VungleError(VungleError.ACTIVITY_NOT_AVAILABLE,
                    "No live activity to play in"));
            return;
        }
        consume();
    }

    /** Called when the placeholder closes, before onAdEnd. */
    protected void onCompleted(BaseAdListener listener) {}
}
