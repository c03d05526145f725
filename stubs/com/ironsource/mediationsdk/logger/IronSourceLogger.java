// Stand-in for the ironSource SDK's logger base: the log tags.
package com.ironsource.mediationsdk.logger;

public abstract class IronSourceLogger {
    public enum IronSourceTag { NETWORK }

    public abstract void log(IronSourceTag tag, String message, int level);
}
