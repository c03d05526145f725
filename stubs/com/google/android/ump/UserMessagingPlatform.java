// Stand-in for Google UMP's UserMessagingPlatform: one ConsentInformation per process; a form loads only when the
// last consent-info update made one available.
package com.google.android.ump;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class UserMessagingPlatform {
    private static ConsentInformation information;

    public interface OnConsentFormLoadSuccessListener {
        void onConsentFormLoadSuccess(ConsentForm form);
    }

    public interface OnConsentFormLoadFailureListener {
        void onConsentFormLoadFailure(FormError error);
    }

    public static synchronized ConsentInformation getConsentInformation(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (information == null || information.context != app) {
            information = new ConsentInformation(context);
        }
        return information;
    }

    public static void loadConsentForm(Context context, final OnConsentFormLoadSuccessListener success,
                                       final OnConsentFormLoadFailureListener failure) {
        final ConsentInformation info = getConsentInformation(context);
        new Handler(Looper.getMainLooper()).post(() -> {
            // The SDK downloads the form and may fail for network reasons; here only the last
            // update's form availability decides.
            if (info.isConsentFormAvailable()) {
                success.onConsentFormLoadSuccess(new ConsentForm(info));
            } else {
                failure.onConsentFormLoadFailure(new FormError(3, "No available form can be built."));
            }
        });
    }
}
