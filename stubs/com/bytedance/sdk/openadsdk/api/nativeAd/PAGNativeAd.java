// Stand-in for the Pangle SDK's PAGNativeAd: loads a placeholder native ad whose bid price is computed from the slot id.
package com.bytedance.sdk.openadsdk.api.nativeAd;

import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.api.PAGClientBidding;
import com.bytedance.sdk.openadsdk.api.PangleAd;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import standins.Placeholders;

/**
 * loadAd answers on the main Looper: an ad for a non-empty slot id, whose media extra info holds
 * its "price", else onError(40006). win/loss notices are recorded. registerViewForInteraction makes the
 * clickable views report clicks.
 */
public class PAGNativeAd implements PangleAd, PAGClientBidding {
    /** The error code this stand-in reports for an empty slot id. */
    public static final int ERROR_SLOT_ID_EMPTY = 40006;

    private final String slotId;
    private final Map<String, Object> mediaExtraInfo = new HashMap<>();

    private PAGNativeAd(String slotId) {
        this.slotId = slotId;
        mediaExtraInfo.put("price", Placeholders.cpm(slotId));
        mediaExtraInfo.put("request_id", Placeholders.creativeId(slotId));
    }

    public static void loadAd(String slotId, PAGNativeRequest request, PAGNativeAdLoadListener listener) {
        Placeholders.post(() -> {
            if (Placeholders.isEmpty(slotId)) {
                listener.onError(ERROR_SLOT_ID_EMPTY, "The slot id is empty");
            } else {
                listener.onAdLoaded(new PAGNativeAd(slotId));
            }
        });
    }

    public PAGNativeAdData getNativeAdData() {
        return new PAGNativeAdData(slotId);
    }

    /** Taps on the click and creative views report clicks; the dislike view is not used. */
    public void registerViewForInteraction(ViewGroup container, List<View> clickViews, List<View> creativeViews,
                                           View dislikeView, PAGNativeAdInteractionListener listener) {
        // Unlike the Pangle SDK, which reports an impression through onAdShowed, this stub never
        // calls onAdShowed or onAdDismissed.
        for (List<View> views : java.util.Arrays.asList(clickViews, creativeViews)) {
            if (views == null) continue;
            for (View v : views) v.setOnClickListener(x -> listener.onAdClicked());
        }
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
