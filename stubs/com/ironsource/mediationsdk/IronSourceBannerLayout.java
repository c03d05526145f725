// Stand-in for the ironSource SDK's LevelPlay banner layout: a frame that IronSource.loadBanner fills with a placeholder creative.
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.content.Context;
import android.widget.FrameLayout;

import com.ironsource.mediationsdk.sdk.LevelPlayBannerListener;

public class IronSourceBannerLayout extends FrameLayout {
    private ISBannerSize size;
    private String placementName;
    private LevelPlayBannerListener listener;
    private boolean destroyed;
    private Runnable impressionDue;

    public IronSourceBannerLayout(Context context) {
        super(context);
    }

    /** The activity the banner belongs to: its own context when that is one. */
    public Activity getActivity() {
        return getContext() instanceof Activity ? (Activity) getContext() : null;
    }

    /** A new, empty layout with the same size and placement (the SDK reloads into a copy). */
    public IronSourceBannerLayout a() {
        IronSourceBannerLayout copy = new IronSourceBannerLayout(getContext());
        copy.setBannerSize(size);
        copy.setPlacementName(placementName);
        return copy;
    }

    public void setBannerSize(ISBannerSize size) {
        this.size = size;
    }

    public ISBannerSize getSize() {
        return size;
    }

    public void setPlacementName(String placementName) {
        this.placementName = placementName;
    }

    public String getPlacementName() {
        return placementName;
    }

    public boolean isDestroyed() {
        return destroyed;
    }

    public void setLevelPlayBannerListener(LevelPlayBannerListener listener) {
        this.listener = listener;
    }

    LevelPlayBannerListener getLevelPlayBannerListener() {
        return listener;
    }

    /** Runs the impression once the layout is on a window (at once when it already is). */
    void setImpressionDue(Runnable impression) {
        impressionDue = impression;
        if (isAttachedToWindow()) reportImpression();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        reportImpression();
    }

    private void reportImpression() {
        Runnable impression = impressionDue;
        impressionDue = null;
        if (impression != null && !destroyed) impression.run();
    }

    void destroy() {
        destroyed = true;
        impressionDue = null;
        listener = null;
        removeAllViews();
    }
}
