/*
 * Runnable that detaches the container's banner b by removing its presenting view, calling
 * a(label, message) on it, and then clearing b.
 */
package app.callback;

import com.ironsource.y6;

public final class BannerDestroyTask implements Runnable {
    public final y6 container;
    public final String label;
    public final String message;

    public BannerDestroyTask(y6 container, String label, String message) {
        this.container = container;
        this.label = label;
        this.message = message;
    }

    @Override
    public void run() {
        y6 bannerContainer = this.container;
        bannerContainer.removeView(bannerContainer.b.getPresentingView());
        bannerContainer.b.a(this.label, this.message);
        // b must be non-null when run starts; after this line it is null, so the steps above can
        // run only once per banner.
        bannerContainer.b = null;
    }
}
