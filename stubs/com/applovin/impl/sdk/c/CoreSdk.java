// Stand-in for an obfuscated AppLovin SDK internal: the SDK core that AppLovinSdk.a() returns.
package com.applovin.impl.sdk.c;

public final class CoreSdk {
    private final SettingsStore settings = new SettingsStore();

    /** The settings store. */
    public SettingsStore Cs() {
        return settings;
    }
}
