// Stand-in for the Vungle (Liftoff) SDK's BaseAd: loads a placeholder ad for a placement id from its markup.
package com.vungle.ads;

import android.content.Context;

import standins.Placeholders;

/**
 * load answers on the main Looper: loaded for a non-empty placement id (the markup may be null),
 * else onAdFailedToLoad with INVALID_PLACEMENT_ID.
 */
public abstract class BaseAd {
    protected final Context context;
    private final String placementId;
    private BaseAdListener adListener;
    private String creativeId;
    private boolean loaded;

    protected BaseAd(Context context, String placementId) {
        this.context = context;
        this.placementId = placementId;
    }

    public String getPlacementId() {
        return placementId;
    }

    public String getCreativeId() {
        return creativeId;
    }

    public void setAdListener(BaseAdListener adListener) {
        this.adListener = adListener;
    }

    public BaseAdListener getAdListener() {
        return adListener;
    }

    public void load(String adMarkup) {
        Placeholders.post(() -> {
            BaseAdListener listener = adListener;
            if (Placeholders.isEmpty(placementId)) {
                loaded = false;
                if (listener != null) listener.onAdFailedToLoad(this, new VungleError(VungleError.INVALID_PLACEMENT_ID,
                        "Placement ID is empty"));
                return;
            }
            creativeId = Placeholders.creativeId(placementId);
            loaded = true;
            if (listener != null) listener.onAdLoaded(this);
        });
    }

    public boolean canPlayAd() {
        return loaded;
    }

    /** Marks the loaded ad as used. */
    protected void consume() {
        loaded = false;
    }
}
