// Stand-in for Google UMP's ConsentInformation: works out the consent state locally from the request (debug
// geography on a test device or forced testing, under-age tag) and the stored answer; contacts no server.
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.Locale;

public class ConsentInformation {
    public static class ConsentStatus {
        public static final int UNKNOWN = 0;
        public static final int NOT_REQUIRED = 1;
        public static final int REQUIRED = 2;
        public static final int OBTAINED = 3;
    }

    public interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    public interface OnConsentInfoUpdateFailureListener {
        void onConsentInfoUpdateFailure(FormError error);
    }

    final Context context;
    private int consentStatus = ConsentStatus.UNKNOWN;
    private boolean formAvailable;

    ConsentInformation(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    SharedPreferences store() {
        return context.getSharedPreferences("ump_stand_in", Context.MODE_PRIVATE);
    }

    public int getConsentStatus() {
        return consentStatus;
    }

    public boolean isConsentFormAvailable() {
        return formAvailable;
    }

    void setObtained() {
        consentStatus = ConsentStatus.OBTAINED;
        store().edit().putBoolean("obtained", true).apply();
    }

    /** The EEA applies only through the debug geography; under-age users get no form. */
    public void requestConsentInfoUpdate(final Activity activity, final ConsentRequestParameters params,
                                         final OnConsentInfoUpdateSuccessListener success,
                                         final OnConsentInfoUpdateFailureListener failure) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (activity == null || activity.isFinishing()) {
                failure.onConsentInfoUpdateFailure(new FormError(3, "Activity is not available."));
                return;
            }
            ConsentDebugSettings debug = params.debugSettings;
            // The SDK asks its server where the user is, so real EEA users need consent; here
            // consent is required only under a debug EEA geography.
            boolean eea = debug != null
                    && (debug.forceTesting || debug.testDeviceHashedIds.contains(deviceHashedId(activity)))
                    && debug.debugGeography == ConsentDebugSettings.DebugGeography.DEBUG_GEOGRAPHY_EEA;
            if (!eea) {
                consentStatus = ConsentStatus.NOT_REQUIRED;
                formAvailable = false;
            } else {
                consentStatus = store().getBoolean("obtained", false) ? ConsentStatus.OBTAINED : ConsentStatus.REQUIRED;
                formAvailable = !params.tagForUnderAgeOfConsent;
            }
            success.onConsentInfoUpdateSuccess();
        });
    }

    /** The hashed id of this device: MD5 of its ANDROID_ID in upper-case hex. */
    public static String deviceHashedId(Context context) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        try {
            byte[] md5 = MessageDigest.getInstance("MD5").digest(String.valueOf(androidId).getBytes());
            return String.format(Locale.US, "%032X", new BigInteger(1, md5));
        } catch (Exception e) {
            return "";
        }
    }
}
