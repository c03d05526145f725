// Stand-in for the Chartboost SDK's StartError: why the SDK start failed.
package com.chartboost.sdk.events;

public class StartError {
    /** The failure kinds. */
    public enum Code {
        INVALID_CREDENTIALS,
        NETWORK_FAILURE,
        INTERNAL
    }

    private final Code code;

    public StartError(Code code) {
        this.code = code;
    }

    public Code getCode() {
        return code;
    }

    @Override
    public String toString() {
        return "StartError: " + code.name();
    }
}
