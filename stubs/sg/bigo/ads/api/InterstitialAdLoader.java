// Stand-in for the Bigo Ads SDK's InterstitialAdLoader: loads an interstitial placeholder ad for the request's slot id.
package sg.bigo.ads.api;

public final class InterstitialAdLoader {
    private final AdLoadListener listener;
    private final String ext;

    private InterstitialAdLoader(AdLoadListener listener, String ext) {
        this.listener = listener;
        this.ext = ext;
    }

    /**
     * Fetches nothing, unlike the SDK: it posts a placeholder interstitial on the main Looper.
     */
    public void loadAd(InterstitialAdRequest request) {
        PlaceholderAd.load(request.slotId, listener, slot -> new PlaceholderFullscreenAd(slot, false));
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

        public InterstitialAdLoader build() {
            return new InterstitialAdLoader(listener, ext);
        }
    }
}
