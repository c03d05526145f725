// Stand-in for the Yandex Mobile Ads SDK's AdRequestError: a failed load's code and description.
package com.yandex.mobile.ads.common;

public final class AdRequestError {
    /** Error codes. */
    public static final class Code {
        public static final int UNKNOWN_ERROR = 0;
        public static final int INTERNAL_ERROR = 1;
        public static final int INVALID_REQUEST = 2;
        public static final int NETWORK_ERROR = 3;
        public static final int NO_FILL = 4;

        private Code() {}
    }

    private final int code;
    private final String description;

    public AdRequestError(int code, String description) {
        this.code = code;
        this.description = description;
    }

    public int getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }

    /** The error of a request without an ad unit id. */
    public static AdRequestError emptyAdUnitId() {
        return new AdRequestError(Code.INVALID_REQUEST, "Invalid request: ad unit id is empty");
    }

    @Override
    public String toString() {
        return "AdRequestError (code: " + code + ", description: " + description + ")";
    }
}
