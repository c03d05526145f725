// Stand-in for the Bigo Ads SDK's NativeAdLoader: loads a native placeholder ad for the request's slot id.
package sg.bigo.ads.api;

public final class NativeAdLoader {
    private final AdLoadListener listener;
    private final String ext;

    private NativeAdLoader(AdLoadListener listener, String ext) {
        this.listener = listener;
        this.ext = ext;
    }

    /**
     * Fetches nothing, unlike the SDK: it posts a placeholder native ad on the main Looper.
     */
    public void loadAd(NativeAdRequest request) {
        PlaceholderAd.load(request.slotId, listener, slot -> new PlaceholderNativeAd(slot));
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

        public NativeAdLoader build() {
            return new NativeAdLoader(listener, ext);
        }
    }
}
