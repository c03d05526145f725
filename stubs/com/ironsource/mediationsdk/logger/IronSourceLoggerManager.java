// Stand-in for the ironSource SDK's logger manager: one logger that writes to the Android log at
// levels 0 (verbose), 1 (info), 2 (warning) and 3 (error).
package com.ironsource.mediationsdk.logger;

import android.util.Log;

public class IronSourceLoggerManager extends IronSourceLogger {
    private static final IronSourceLoggerManager LOGGER = new IronSourceLoggerManager();
    private static final int[] PRIORITIES = {Log.VERBOSE, Log.INFO, Log.WARN, Log.ERROR};

    public static IronSourceLoggerManager getLogger() {
        return LOGGER;
    }

    @Override
    public void log(IronSourceTag tag, String message, int level) {
        Log.println(PRIORITIES[Math.max(0, Math.min(level, 3))], tag.name(), message);
    }
}
