// Stand-in for the Vungle (Liftoff) SDK's VungleError: a load or play error with its code (codes as this stand-in numbers them).
package com.vungle.ads;

public class VungleError extends Exception {
    public static final int INVALID_APP_ID = 2;
    public static final int INVALID_PLACEMENT_ID = 201;
    public static final int AD_NOT_LOADED = 210;
    public static final int AD_ALREADY_PLAYED = 211;
    public static final int ACTIVITY_NOT_AVAILABLE = 212;

    private final int code;
    private final String errorMessage;

    public VungleError(int code, String errorMessage) {
        super(errorMessage);
        this.code = code;
        this.errorMessage = errorMessage;
    }

    public int getCode() {
        return code;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
