// Stand-in for the Bigo Ads SDK's AdError: an error code and message (codes as this stand-in numbers them).
package sg.bigo.ads.api;

public final class AdError {
    public static final int ERROR_CODE_UNINITIALIZED = 1000;
    public static final int ERROR_CODE_INVALID_REQUEST = 1001;
    public static final int ERROR_CODE_NETWORK_ERROR = 1002;
    public static final int ERROR_CODE_NO_FILL = 1003;
    public static final int ERROR_CODE_INTERNAL_ERROR = 1004;
    public static final int ERROR_CODE_AD_EXPIRED = 1006;

    private final int code;
    private final String message;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "AdError{code=" + code + ", message=" + message + "}";
    }
}
