// Stand-in for Google UMP's ConsentForm: a plain placeholder dialog (consent / do not consent). Either answer marks
// consent obtained and stores the IAB TCF keys it implies (gdprApplies = 1, every vendor granted or refused).
package com.google.android.ump;

import android.app.Activity;
import android.app.AlertDialog;
import android.preference.PreferenceManager;

import java.util.Arrays;

public class ConsentForm {
    public interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError error);
    }

    private final ConsentInformation info;

    ConsentForm(ConsentInformation info) {
        this.info = info;
    }

    public void show(final Activity activity, final OnConsentFormDismissedListener listener) {
        if (activity.isDestroyed()) {
            listener.onConsentFormDismissed(new FormError(3, "Activity is destroyed."));
            return;
        }
        new AlertDialog.Builder(activity)
                .setTitle("Consent")
                .setMessage("May partners use your data to personalise ads?")
                .setCancelable(false)
                .setPositiveButton("Consent", (d, w) -> answer(activity, true, listener))
                .setNegativeButton("Do not consent", (d, w) -> answer(activity, false, listener))
                .show();
    }

    @SuppressWarnings("deprecation")
    private void answer(Activity activity, boolean granted, OnConsentFormDismissedListener listener) {
        // Only two IAB TCF keys are written, with the same answer for each of 1000 vendors; the
        // UMP form records per-vendor choices and a full TC string.
        char[] vendors = new char[1000];
        Arrays.fill(vendors, granted ? '1' : '0');
        PreferenceManager.getDefaultSharedPreferences(activity).edit()
                .putInt("IABTCF_gdprApplies", 1)
                .putString("IABTCF_VendorConsents", new String(vendors))
                .apply();
        info.setObtained();
        listener.onConsentFormDismissed(null);
    }
}
