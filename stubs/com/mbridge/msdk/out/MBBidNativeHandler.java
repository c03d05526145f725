// Stand-in for the Mintegral SDK's MBBidNativeHandler: loads placeholder native campaigns from a bid token and tracks their views.
package com.mbridge.msdk.out;

import android.content.Context;
import android.view.View;

import com.mbridge.msdk.foundation.entity.CampaignEx;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import standins.Placeholders;

/**
 * bidLoad answers on the main Looper with "ad_num" campaigns (default 1) for a non-empty unit id
 * and token, else onAdLoadError. registerView makes the views report clicks and logs the
 * impression once per campaign.
 */
public class MBBidNativeHandler {
    private final Map<String, Object> properties;
    private final Context context;
    private NativeListener.NativeAdListener listener;
    private final List<Campaign> impressed = new ArrayList<>();
    private String creativeId;
    private boolean released;

    public MBBidNativeHandler(Map<String, Object> properties, Context context) {
        this.properties = properties;
        this.context = context;
    }

    public static Map<String, Object> getNativeProperties(String placementId, String unitId) {
        Map<String, Object> properties = new HashMap<>();
        properties.put("placement_id", placementId);
        properties.put("unit_id", unitId);
        return properties;
    }

    public void setAdListener(NativeListener.NativeAdListener listener) {
        this.listener = listener;
    }

    /**
     * Answers without any network request, building placeholder campaigns locally, unlike
     * Mintegral's handler, which fetches the bid's campaigns from its servers.
     */
    public void bidLoad(String token) {
        final String unitId = (String) properties.get("unit_id");
        Object num = properties.get("ad_num");
        final int count = num instanceof Number ? Math.max(1, ((Number) num).intValue()) : 1;
        Placeholders.post(() -> {
            if (released || listener == null) return;
            if (Placeholders.isEmpty(unitId)) {
                listener.onAdLoadError("EXCEPTION_UNIT_NOT_FOUND: unit id is empty");
            } else if (Placeholders.isEmpty(token)) {
                listener.onAdLoadError("EXCEPTION_BID_TOKEN_EMPTY: bid token is empty");
            } else {
                List<Campaign> campaigns = new ArrayList<>();
                for (int i = 0; i < count; i++) campaigns.add(new CampaignEx(unitId, i));
                creativeId = Placeholders.creativeId(unitId);
                listener.onAdLoaded(campaigns, 0);
            }
        });
    }

    public String getCreativeIdWithUnitId() {
        return creativeId;
    }

    public void registerView(View view, List<View> clickableViews, Campaign campaign) {
        List<View> targets = clickableViews == null || clickableViews.isEmpty()
                ? java.util.Collections.singletonList(view) : clickableViews;
        for (View v : targets) {
            if (v == null) continue;
            v.setOnClickListener(x -> {
                if (listener != null) listener.onAdClick(campaign);
            });
        }
        // The impression is logged once the ad's view is on a window (shown).
        Placeholders.onShown(view, () -> {
            if (released || impressed.contains(campaign)) return;
            impressed.add(campaign);
            if (listener != null) listener.onLoggingImpression(0);
        });
    }

    public void unregisterView(View view, List<View> clickableViews, Campaign campaign) {
        if (view != null) view.setOnClickListener(null);
        if (clickableViews != null) {
            for (View v : clickableViews) if (v != null) v.setOnClickListener(null);
        }
    }

    public void bidRelease() {
        released = true;
    }
}
