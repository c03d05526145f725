// Stand-in for the Bigo Ads SDK's BannerAdRequest: the slot id and the wanted banner sizes.
package sg.bigo.ads.api;

public final class BannerAdRequest {
    final String slotId;
    final AdSize[] sizes;

    private BannerAdRequest(String slotId, AdSize[] sizes) {
        this.slotId = slotId;
        this.sizes = sizes;
    }

    public static final class Builder {
        private String slotId;
        private AdSize[] sizes = {AdSize.BANNER};

        public Builder withSlotId(String slotId) {
            this.slotId = slotId;
            return this;
        }

        public Builder withAdSizes(AdSize... sizes) {
            if (sizes != null && sizes.length > 0) this.sizes = sizes;
            return this;
        }

        public BannerAdRequest build() {
            return new BannerAdRequest(slotId, sizes);
        }
    }
}
