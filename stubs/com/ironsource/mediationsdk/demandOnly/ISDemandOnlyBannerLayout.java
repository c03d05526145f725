// Stand-in for the ironSource SDK's demand-only banner layout: a frame that IronSource.loadISDemandOnlyBanner fills with a placeholder creative.
package com.ironsource.mediationsdk.demandOnly;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import com.ironsource.mediationsdk.ISBannerSize;

public final class ISDemandOnlyBannerLayout extends FrameLayout {
    private final ISBannerSize size;
    private ISDemandOnlyBannerListener listener;
    private boolean destroyed;
    private Runnable shownDue;

    public ISDemandOnlyBannerLayout(Activity activity, ISBannerSize size) {
        super(activity);
        this.size = size;
    }

    public ISBannerSize getSize() {
        return size;
    }

    /** The loaded creative, or null before a load and after destroy. */
    public View getBannerView() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    public boolean isDestroyed() {
        return destroyed;
    }

    public void setBannerDemandOnlyListener(ISDemandOnlyBannerListener listener) {
        this.listener = listener;
    }

    public ISDemandOnlyBannerListener getBannerDemandOnlyListener() {
        return listener;
    }

    /** Runs the shown report once the layout is on a window (at once when it already is). */
    public void setShownDue(Runnable shown) {
        shownDue = shown;
        if (isAttachedToWindow()) reportShown();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        reportShown();
    }

    private void reportShown() {
        Runnable shown = shownDue;
        shownDue = null;
        if (shown != null && !destroyed) shown.run();
    }

    public void destroy() {
        destroyed = true;
        shownDue = null;
        removeAllViews();
    }
}
