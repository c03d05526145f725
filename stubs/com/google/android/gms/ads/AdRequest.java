// Stand-in for the Google Mobile Ads SDK's AdRequest: the request object and the load error codes.
package com.google.android.gms.ads;

public class AdRequest {
    public static final int ERROR_CODE_INTERNAL_ERROR = 0;
    public static final int ERROR_CODE_INVALID_REQUEST = 1;
    public static final int ERROR_CODE_NETWORK_ERROR = 2;
    public static final int ERROR_CODE_NO_FILL = 3;
    public static final int ERROR_CODE_APP_ID_MISSING = 8;
    public static final int ERROR_CODE_MEDIATION_NO_FILL = 9;
    public static final int ERROR_CODE_REQUEST_ID_MISMATCH = 10;
    public static final int ERROR_CODE_INVALID_AD_STRING = 11;

    /** The domain of the errors this SDK reports. */
    public static final String ERROR_DOMAIN = "com.google.android.gms.ads";

    protected AdRequest() {}

    /**
     * The error a load for the ad unit id ends with, or null when it serves an ad: an empty id is
     * an invalid request, an id not of the form ca-app-pub-<digits>/<digits> has no fill.
     */
    public static LoadAdError loadError(String adUnitId) {
        if (adUnitId == null || adUnitId.trim().isEmpty()) {
            return new LoadAdError(ERROR_CODE_INVALID_REQUEST, "Missing ad unit ID.", ERROR_DOMAIN);
        }
        // Google's SDK fills from its servers. Here the id's form alone decides.
        if (!adUnitId.matches("ca-app-pub-\\d+/\\d+")) {
            return new LoadAdError(ERROR_CODE_NO_FILL, "No fill.", ERROR_DOMAIN);
        }
        return null;
    }
}
