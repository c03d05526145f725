// Stand-in for the Bigo Ads SDK's AdConfig: the app id and debug flag given at initialization.
package sg.bigo.ads.api;

public final class AdConfig {
    private final String appId;
    private final boolean debug;

    private AdConfig(String appId, boolean debug) {
        this.appId = appId;
        this.debug = debug;
    }

    public String getAppId() {
        return appId;
    }

    public static final class Builder {
        private String appId;
        private boolean debug;

        public Builder setAppId(String appId) {
            this.appId = appId;
            return this;
        }

        public Builder setDebug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public AdConfig build() {
            return new AdConfig(appId, debug);
        }
    }
}
