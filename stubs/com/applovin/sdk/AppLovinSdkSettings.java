// Stand-in for the AppLovin SDK's AppLovinSdkSettings: the switches set before and after initialization.
package com.applovin.sdk;

import android.content.Context;

import java.util.Collections;
import java.util.List;

public final class AppLovinSdkSettings {

    /** The terms and privacy policy flow switch. */
    public static final class TermsAndPrivacyPolicyFlowSettings {
        private boolean enabled;

        public boolean isEnabled() {
            return enabled;
        }

        public void setEnabled(boolean enabled) {
            this.enabled = enabled;
        }
    }

    private final TermsAndPrivacyPolicyFlowSettings termsFlow = new TermsAndPrivacyPolicyFlowSettings();
    private boolean muted;
    private boolean verboseLogging;
    private List<String> initializationAdUnitIds = Collections.emptyList();
    private boolean creativeDebuggerEnabled = true;
    private boolean locationCollectionEnabled = true;

    /**
     * The context is ignored in this stub, so verbose logging starts off, unlike the SDK, which
     * reads initial settings such as verbose logging from the app's manifest.
     */
    public AppLovinSdkSettings(Context context) {
    }

    public TermsAndPrivacyPolicyFlowSettings getTermsAndPrivacyPolicyFlowSettings() {
        return termsFlow;
    }

    public boolean isMuted() {
        return muted;
    }

    public void setMuted(boolean muted) {
        this.muted = muted;
    }

    public boolean isVerboseLogging() {
        return verboseLogging;
    }

    public void setVerboseLogging(boolean verboseLogging) {
        this.verboseLogging = verboseLogging;
    }

    public List<String> getInitializationAdUnitIds() {
        return initializationAdUnitIds;
    }

    public void setInitializationAdUnitIds(List<String> ids) {
        this.initializationAdUnitIds = ids == null ? Collections.emptyList() : ids;
    }

    public boolean isCreativeDebuggerEnabled() {
        return creativeDebuggerEnabled;
    }

    public void setCreativeDebuggerEnabled(boolean enabled) {
        this.creativeDebuggerEnabled = enabled;
    }

    public boolean isLocationCollectionEnabled() {
        return locationCollectionEnabled;
    }

    public void setLocationCollectionEnabled(boolean enabled) {
        this.locationCollectionEnabled = enabled;
    }
}
