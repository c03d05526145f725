// Stand-in for the Pangle SDK's PAGBannerAd: loads a placeholder banner of the requested size for a slot id; a tap
// on it reports a click.
package com.bytedance.sdk.openadsdk.api.banner;

import android.content.Context;
import android.view.View;

import com.bytedance.sdk.openadsdk.api.PAGBaseAd;

import standins.Placeholders;

public class PAGBannerAd extends PAGBaseAd {
    private final int widthDp;
    private final int heightDp;
    private InteractionListener listener;

    private PAGBannerAd(String slotId, int widthDp, int heightDp) {
        super(slotId);
        this.widthDp = widthDp;
        this.heightDp = heightDp;
    }

    public static void loadAd(String slotId, int widthDp, int heightDp, LoadListener<PAGBannerAd> listener) {
        load(slotId, id -> new PAGBannerAd(id, widthDp, heightDp), listener);
    }

    public void setAdInteractionListener(InteractionListener listener) {
        this.listener = listener;
    }

    public View getBannerView(Context context) {
        View view = Placeholders.view(context, slotId, widthDp, heightDp);
        // Only clicks reach the listener; Pangle also reports onAdShowed.
        view.setOnClickListener(v -> {
            if (listener != null) listener.onAdClicked();
        });
        return view;
    }
}
