// Stand-in for the AppLovin SDK's AppLovinSdk: one instance per SDK key, with settings, an ad service and initialization.
package com.applovin.sdk;

import android.content.Context;

import com.applovin.impl.sdk.c.CoreSdk;

import java.util.HashMap;
import java.util.Map;

import standins.Placeholders;

public final class AppLovinSdk {
    public static final String VERSION = "12.3.1";

    /** Told once initializeSdk has finished. */
    public interface SdkInitializationListener {
        void onSdkInitialized(AppLovinSdkConfiguration configuration);
    }

    private static final Map<String, AppLovinSdk> instances = new HashMap<>();

    private final String sdkKey;
    private final AppLovinSdkSettings settings;
    private final Context context;
    private final AppLovinAdService adService = new AppLovinAdService();
    private final AppLovinTargetingData targetingData = new AppLovinTargetingData();
    private final CoreSdk core = new CoreSdk();
    private String mediationProvider;
    private String pluginVersion;
    private String userIdentifier;
    private boolean initialized;

    private AppLovinSdk(String sdkKey, AppLovinSdkSettings settings, Context context) {
        this.sdkKey = sdkKey;
        this.settings = settings;
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /** The instance of the SDK key; the settings and context of the first call are kept. */
    public static synchronized AppLovinSdk getInstance(String sdkKey, AppLovinSdkSettings settings, Context context) {
        AppLovinSdk sdk = instances.get(sdkKey);
        if (sdk == null) {
            sdk = new AppLovinSdk(sdkKey, settings, context);
            instances.put(sdkKey, sdk);
        }
        return sdk;
    }

    /** Initializes on the main Looper and then tells the listener. */
    public void initializeSdk(SdkInitializationListener listener) {
        Placeholders.post(() -> {
            initialized = true;
            if (listener != null) listener.onSdkInitialized(new AppLovinSdkConfiguration(sdkKey, mediationProvider));
        });
    }

    public boolean isInitialized() {
        return initialized;
    }

    public String getMediationProvider() {
        return mediationProvider;
    }

    public void setMediationProvider(String mediationProvider) {
        this.mediationProvider = mediationProvider;
    }

    public void setPluginVersion(String pluginVersion) {
        this.pluginVersion = pluginVersion;
    }

    public String getUserIdentifier() {
        return userIdentifier;
    }

    public void setUserIdentifier(String userIdentifier) {
        this.userIdentifier = userIdentifier;
    }

    public AppLovinTargetingData getTargetingData() {
        return targetingData;
    }

    public AppLovinSdkSettings getSettings() {
        return settings;
    }

    public AppLovinAdService getAdService() {
        return adService;
    }

    /** The SDK core with its internal settings store. */
    public CoreSdk a() {
        return core;
    }
}
