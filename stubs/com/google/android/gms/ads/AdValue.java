// Stand-in for the Google Mobile Ads SDK's AdValue: the revenue a paid event carries.
package com.google.android.gms.ads;

public final class AdValue {

    /** Precision types of a value. */
    public static final class PrecisionType {
        public static final int UNKNOWN = 0;
        public static final int ESTIMATED = 1;
        public static final int PUBLISHER_PROVIDED = 2;
        public static final int PRECISE = 3;

        private PrecisionType() {}
    }

    private final int precisionType;
    private final String currencyCode;
    private final long valueMicros;

    public AdValue(int precisionType, String currencyCode, long valueMicros) {
        this.precisionType = precisionType;
        this.currencyCode = currencyCode;
        this.valueMicros = valueMicros;
    }

    public int getPrecisionType() {
        return precisionType;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public long getValueMicros() {
        return valueMicros;
    }

    /** The value of one impression of the ad unit: its price per thousand, in micros. */
    static AdValue forImpression(String adUnitId) {
        // Always ESTIMATED in USD; 2.5 per thousand gives 2500 micros.
        return new AdValue(PrecisionType.ESTIMATED, "USD",
                Math.round(standins.Placeholders.cpm(adUnitId) * 1000));
    }
}
