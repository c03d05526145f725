// Stand-in for the Bigo Ads SDK's BannerAdLoader: loads a placeholder banner of the first requested size.
package sg.bigo.ads.api;

import standins.Placeholders;

public final class BannerAdLoader {
    private final AdLoadListener listener;
    private final String ext;

    private BannerAdLoader(AdLoadListener listener, String ext) {
        this.listener = listener;
        this.ext = ext;
    }

    /**
     * Fetches nothing, unlike the SDK: it posts a placeholder banner of the first requested size.
     */
    public void loadAd(BannerAdRequest request) {
        PlaceholderAd.load(request.slotId, listener,
                slot -> new PlaceholderBannerAd(Placeholders.appContext(), slot, request.sizes[0]));
    }

    public static final class Builder {
        private AdLoadListener listener;
        private String ext;

        public Builder withAdLoadListener(AdLoadListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder withExt(String ext) {
            this.ext = ext;
            return this;
        }

        public BannerAdLoader build() {
            return new BannerAdLoader(listener, ext);
        }
    }
}
