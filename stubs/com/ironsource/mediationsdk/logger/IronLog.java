// Stand-in for the ironSource SDK's log channels: each writes to the Android log under its name.
package com.ironsource.mediationsdk.logger;

import android.util.Log;

public enum IronLog {
    INTERNAL,
    CALLBACK;

    public void verbose(String message) {
        Log.v(name(), message);
    }

    public void info(String message) {
        Log.i(name(), message);
    }
}
