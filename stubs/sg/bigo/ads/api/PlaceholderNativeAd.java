// Stand-in for the Bigo Ads SDK's ad internals: a placeholder native ad whose assets come from the slot id.
package sg.bigo.ads.api;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.List;

import standins.Placeholders;

/**
 * registerViewForInteraction draws the creative into the media view and the icon, makes the
 * clickable views report clicks, and reports the impression once, on the main Looper after the
 * container is on a window.
 */
final class PlaceholderNativeAd extends PlaceholderAd implements NativeAd {
    private boolean impressed;

    PlaceholderNativeAd(String slotId) {
        super(slotId);
    }

    @Override
    public String getTitle() {
        return "Ad " + slotId;
    }

    @Override
    public String getDescription() {
        return "Placeholder ad for slot " + slotId;
    }

    @Override
    public String getCallToAction() {
        return "Learn more";
    }

    @Override
    public String getAdvertiser() {
        return "Bigo";
    }

    @Override
    public String getWarning() {
        return "";
    }

    @Override
    public CreativeType getCreativeType() {
        return CreativeType.IMAGE;
    }

    @Override
    public boolean hasIcon() {
        return true;
    }

    @Override
    public void registerViewForInteraction(ViewGroup container, MediaView mediaView, ImageView iconView,
                                           AdOptionsView optionsView, List<View> clickableViews) {
        if (destroyed) return;
        if (mediaView != null) {
            mediaView.removeAllViews();
            mediaView.addView(Placeholders.view(mediaView.getContext(), slotId, 0, 0));
        }
        if (iconView != null) iconView.setImageDrawable(new ColorDrawable(Placeholders.color(slotId)));
        if (clickableViews != null) {
            for (View v : clickableViews) {
                v.setOnClickListener(x -> {
                    if (listener != null) listener.onAdClicked();
                });
            }
        }
        Placeholders.onShown(container, () -> {
            if (impressed || destroyed) return;
            impressed = true;
            if (listener != null) listener.onAdImpression();
        });
    }
}
