package com.bumptech.glide;

import android.app.Activity;

import com.velvovik.internal.impl.AdsInitializerImpl;

/**
 * The SDK's result record. As the initialization status: d = error text (null on success),
 * manager, countryCode, isConsentRequired. As a pending consent request (b = 3): c = present
 * automatically after the configuration arrives, d = the activity to present on, e = the
 * caller's dismiss listener.
 */
public final class l_2 {
    /**
     * 3 marks a pending consent request. The other constructors leave it 0.
     */
    public int b;
    public boolean c;
    /**
     * Holds an error String or an Activity, depending on the use.
     */
    public Object d;
    public Object e;
    public AdsInitializerImpl manager;
    public String countryCode;
    public boolean isConsentRequired;

    public l_2() {
    }

    public l_2(String error, AdsInitializerImpl manager, String countryCode, boolean consentRequired) {
        this.d = error;
        this.manager = manager;
        this.countryCode = countryCode;
        this.isConsentRequired = consentRequired;
    }

    public l_2(boolean autoPresent, Activity activity, Object listener) {
        this.b = 3;
        this.c = autoPresent;
        this.d = activity;
        this.e = listener;
    }

    public String getError() {
        // Call only on a status record. On a consent request d is an Activity and this cast
        // throws.
        return (String) d;
    }

    public String getCasId() {
        // Throws when manager is null, as on a consent request.
        return manager.getManagerId();
    }
}
