// Stand-in for the Bigo Ads SDK's ad internals: the common part of the placeholder ads (bid, expiry, listener).
package sg.bigo.ads.api;

import android.os.SystemClock;

import standins.Placeholders;

/** A served placeholder for a slot; its bid is priced from the slot id and records the notices. */
abstract class PlaceholderAd implements Ad {
    /** Ads expire an hour after they are served. */
    static final long LIFETIME_MS = 60 * 60 * 1000L;

    final String slotId;
    private final String creativeId;
    private final long servedAt = SystemClock.elapsedRealtime();
    private final AdBid bid;
    AdInteractionListener listener;
    boolean destroyed;

    PlaceholderAd(String slotId) {
        this.slotId = slotId;
        this.creativeId = Placeholders.creativeId(slotId);
        final double price = Placeholders.cpm(slotId);
        this.bid = new AdBid() {
            @Override
            public double getPrice() {
                return price;
            }

            @Override
            public void notifyWin(double secondPrice, String secondBidder) {
                Placeholders.recordNotice("Bigo win " + slotId + " " + secondPrice + " " + secondBidder);
            }

            @Override
            public void notifyLoss(double firstPrice, String firstBidder, int lossReason) {
                Placeholders.recordNotice("Bigo loss " + slotId + " " + firstPrice + " " + firstBidder
                        + " " + lossReason);
            }
        };
    }

    @Override
    public boolean isExpired() {
        return SystemClock.elapsedRealtime() - servedAt > LIFETIME_MS;
    }

    @Override
    public void destroy() {
        destroyed = true;
        listener = null;
    }

    @Override
    public String getCreativeId() {
        return creativeId;
    }

    @Override
    public AdBid getBid() {
        return bid;
    }

    @Override
    public void setAdInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    /** Loads for the slot on the main Looper: an empty slot id fails with ERROR_CODE_INVALID_REQUEST. */
    static void load(String slotId, AdLoadListener listener, java.util.function.Function<String, Ad> make) {
        Placeholders.post(() -> {
            if (listener == null) return;
            if (Placeholders.isEmpty(slotId)) {
                listener.onError(new AdError(AdError.ERROR_CODE_INVALID_REQUEST, "Slot id is empty"));
            } else {
                listener.onAdLoaded(make.apply(slotId));
            }
        });
    }
}
