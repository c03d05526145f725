// Stand-in for the Vungle (Liftoff) SDK's NativeAd: a placeholder native ad's assets and its view registration.
package com.vungle.ads;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import media.MediaView;
import standins.Placeholders;

/**
 * Assets come from the placement id. registerViewForInteraction draws the creative into the media
 * view and the icon, makes the clickable views report clicks, and reports the impression once the
 * root view is on screen; unregisterView undoes the clicks.
 */
public class NativeAd extends BaseAd {
    public static final int TOP_LEFT = 0;
    public static final int TOP_RIGHT = 1;
    public static final int BOTTOM_LEFT = 2;
    public static final int BOTTOM_RIGHT = 3;

    private int adOptionsPosition = TOP_RIGHT;
    private final List<View> registered = new ArrayList<>();
    private boolean impressed;

    public NativeAd(Context context, String placementId) {
        super(context, placementId);
    }

    public void setAdOptionsPosition(int position) {
        this.adOptionsPosition = position;
    }

    public String getAdTitle() {
        return "Ad " + getPlacementId();
    }

    public String getAdBodyText() {
        return "Placeholder ad for placement " + getPlacementId();
    }

    public String getAdCallToActionText() {
        return "Learn more";
    }

    /** A rating from 3.0 to 5.0 computed from the placement id. */
    public Double getAdStarRating() {
        // Never null in this stub; Vungle's getAdStarRating can return null when the ad has no
        // rating.
        return 3.0 + (Math.abs((long) String.valueOf(getPlacementId()).hashCode()) % 21) / 10.0;
    }

    public String getAdSponsoredText() {
        return "Sponsored";
    }

    /** The icon URL; the placeholder has none. */
    public String getAppIcon() {
        return "";
    }

    public void registerViewForInteraction(FrameLayout rootView, MediaView mediaView, ImageView iconView,
                                           Collection<View> clickableViews) {
        if (!canPlayAd()) return;
        mediaView.removeAllViews();
        mediaView.addView(Placeholders.view(mediaView.getContext(), getPlacementId(), 0, 0));
        if (iconView != null) iconView.setImageDrawable(new ColorDrawable(Placeholders.color(getPlacementId())));
        List<View> targets = new ArrayList<>();
        if (clickableViews != null) targets.addAll(clickableViews);
        if (targets.isEmpty()) targets.add(rootView);
        for (View v : targets) {
            if (v == null) continue;
            registered.add(v);
            v.setOnClickListener(x -> {
                BaseAdListener listener = getAdListener();
                if (listener != null) {
                    listener.onAdClicked(this);
                    listener.onAdLeftApplication(this);
                }
            });
        }
        Runnable impression = () -> {
            BaseAdListener listener = getAdListener();
            if (impressed || registered.isEmpty()) return;
            impressed = true;
            if (listener != null) {
                listener.onAdStart(this);
                listener.onAdImpression(this);
            }
        };
        Placeholders.onShown(rootView, impression);
    }

    public void unregisterView() {
        for (View v : registered) v.setOnClickListener(null);
        registered.clear();
    }
}
