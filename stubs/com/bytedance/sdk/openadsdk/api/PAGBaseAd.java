// Stand-in for the Pangle SDK's loaded banner/interstitial/rewarded ads (used by the bid agents): the bid price
// computed from the slot id in the media extra info, and the win/loss notices, recorded.
package com.bytedance.sdk.openadsdk.api;

import java.util.HashMap;
import java.util.Map;

import standins.Placeholders;

public abstract class PAGBaseAd implements PangleAd, PAGClientBidding {
    /** The error code this stand-in reports for an empty slot id. */
    public static final int ERROR_SLOT_ID_EMPTY = 40006;

    protected final String slotId;
    private final Map<String, Object> mediaExtraInfo = new HashMap<>();

    protected PAGBaseAd(String slotId) {
        this.slotId = slotId;
        mediaExtraInfo.put("price", Placeholders.cpm(slotId));
        mediaExtraInfo.put("request_id", Placeholders.creativeId(slotId));
    }

    /** Loads on the main Looper: an ad for a non-empty slot id, else error 40006. */
    protected static <T extends PAGBaseAd> void load(String slotId, java.util.function.Function<String, T> create,
                                                     LoadListener<T> listener) {
        Placeholders.post(() -> {
            if (Placeholders.isEmpty(slotId)) {
                listener.onError(ERROR_SLOT_ID_EMPTY, "The slot id is empty");
            } else {
                listener.onAdLoaded(create.apply(slotId));
            }
        });
    }

    public interface LoadListener<T> {
        void onError(int code, String message);

        void onAdLoaded(T ad);
    }

    /** A fullscreen ad's shown, clicked and dismissed events. */
    public interface InteractionListener {
        void onAdShowed();

        void onAdClicked();

        void onAdDismissed();
    }

    @Override
    public Map<String, Object> getMediaExtraInfo() {
        return mediaExtraInfo;
    }

    @Override
    public void win(Double auctionBidToWin) {
        Placeholders.recordNotice("Pangle win " + slotId + " " + auctionBidToWin);
    }

    @Override
    public void loss(Double auctionPrice, String lossReason, String winBidder) {
        Placeholders.recordNotice("Pangle loss " + slotId + " " + auctionPrice + " " + lossReason + " " + winBidder);
    }
}
