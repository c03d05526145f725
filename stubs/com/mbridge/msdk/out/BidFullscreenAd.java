// Stand-in for the Mintegral SDK's internals: the bid load and placeholder show shared by the interstitial and rewarded handlers.
package com.mbridge.msdk.out;

import android.content.Context;

import com.mbridge.msdk.MBridgeSDK;

import standins.Placeholders;

/**
 * loadFromBid answers on the main Looper: a ready ad for a non-empty unit id and bid token, else
 * a failure message. showFromBid shows the ready ad once as a full-screen placeholder over the
 * handler's activity, or over the app's resumed activity when the handler has none.
 */
public abstract class BidFullscreenAd {
    protected final Context context;
    protected final MBridgeIds ids;
    private boolean ready;
    private String creativeId;

    protected BidFullscreenAd(Context context, String placementId, String unitId) {
        this.context = context;
        this.ids = new MBridgeIds(placementId, unitId, null);
        MBridgeSDK.trackActivities(context);
    }

    public void loadFromBid(String token) {
        Placeholders.post(() -> {
            if (Placeholders.isEmpty(ids.getUnitId())) {
                ready = false;
                onLoadFailed("EXCEPTION_UNIT_NOT_FOUND: unit id is empty");
            } else if (Placeholders.isEmpty(token)) {
                ready = false;
                onLoadFailed("EXCEPTION_BID_TOKEN_EMPTY: bid token is empty");
            } else {
                creativeId = Placeholders.creativeId(ids.getUnitId());
                ready = true;
                onLoaded();
            }
        });
    }

    public boolean isBidReady() {
        return ready;
    }

    public String getCreativeIdWithUnitId() {
        return creativeId;
    }

    public void showFromBid() {
        if (!ready) {
            onShowFailed("ad is not ready");
            return;
        }
        Context host = context instanceof android.app.Activity ? context : MBridgeSDK.resumedActivity();
        Object screen = Placeholders.showScreen(host, ids.getUnitId(),
                this::onShown, this::onClicked, this::onClosed);
        if (screen == null) {
            onShowFailed("context is not a live activity");
            return;
        }
        ready = false;
    }

    protected abstract void onLoaded();

    protected abstract void onLoadFailed(String message);

    protected abstract void onShown();

    protected abstract void onShowFailed(String message);

    protected abstract void onClicked();

    protected abstract void onClosed();
}
