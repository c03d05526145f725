// Stand-in for the Bigo Ads SDK's ad internals: a placeholder banner whose view reports its impression once attached.
package sg.bigo.ads.api;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import standins.Placeholders;

final class PlaceholderBannerAd extends PlaceholderAd implements BannerAd {
    private final FrameLayout view;
    private boolean impressed;

    PlaceholderBannerAd(Context context, String slotId, AdSize size) {
        super(slotId);
        view = new FrameLayout(context);
        View creative = Placeholders.view(context, slotId, size.getWidth(), size.getHeight());
        creative.setOnClickListener(v -> {
            if (listener != null) listener.onAdClicked();
        });
        view.addView(creative);
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (impressed || destroyed) return;
                impressed = true;
                if (listener != null) listener.onAdImpression();
            }

            @Override
            public void onViewDetachedFromWindow(View v) {}
        });
    }

    @Override
    public View adView() {
        return view;
    }

    @Override
    public void destroy() {
        super.destroy();
        view.removeAllViews();
    }
}
