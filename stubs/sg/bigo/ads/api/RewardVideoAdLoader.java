// Stand-in for the Bigo Ads SDK's RewardVideoAdLoader: loads a rewarded video placeholder ad for the request's slot id.
package sg.bigo.ads.api;

public final class RewardVideoAdLoader {
    private final AdLoadListener listener;
    private final String ext;

    private RewardVideoAdLoader(AdLoadListener listener, String ext) {
        this.listener = listener;
        this.ext = ext;
    }

    /**
     * Fetches nothing, unlike the SDK: it posts a placeholder rewarded ad on the main Looper.
     */
    public void loadAd(RewardVideoAdRequest request) {
        PlaceholderAd.load(request.slotId, listener, slot -> new PlaceholderFullscreenAd(slot, true));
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

        public RewardVideoAdLoader build() {
            return new RewardVideoAdLoader(listener, ext);
        }
    }
}
