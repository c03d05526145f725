// Stand-in for the Yandex Mobile Ads SDK's NativeAdAssets: a placeholder native ad's texts, computed from the ad unit id.
package com.yandex.mobile.ads.nativeads;

/**
 * Here texts follow the ad unit id, not served ad data.
 */
public final class NativeAdAssets {
    private final String adUnitId;

    NativeAdAssets(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getTitle() {
        return "Ad " + adUnitId;
    }

    public String getBody() {
        return "Placeholder ad for unit " + adUnitId;
    }

    public String getCallToAction() {
        return "Learn more";
    }

    public String getDomain() {
        return "example.org";
    }

    public String getSponsored() {
        return "Sponsored";
    }

    public String getAge() {
        return "18+";
    }

    public String getPrice() {
        return null;
    }

    public String getReviewCount() {
        return String.valueOf(Math.abs((long) adUnitId.hashCode()) % 10_000);
    }

    /** The placeholder carries no warning. */
    public String getWarning() {
        return null;
    }

    public boolean isFeedbackAvailable() {
        return true;
    }
}
