// Stand-in for the AppLovin SDK's AppLovinPrivacySettings: consent, do-not-sell and age flags kept in the app's preferences.
package com.applovin.sdk;

import android.content.Context;
import android.content.SharedPreferences;

public final class AppLovinPrivacySettings {
    private static final String PREFS = "com.applovin.sdk.privacy";

    private AppLovinPrivacySettings() {}

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static void setHasUserConsent(boolean hasUserConsent, Context context) {
        prefs(context).edit().putBoolean("has_user_consent", hasUserConsent).apply();
    }

    public static boolean hasUserConsent(Context context) {
        return prefs(context).getBoolean("has_user_consent", false);
    }

    public static void setDoNotSell(boolean doNotSell, Context context) {
        prefs(context).edit().putBoolean("do_not_sell", doNotSell).apply();
    }

    public static boolean isDoNotSell(Context context) {
        return prefs(context).getBoolean("do_not_sell", false);
    }

    public static void setIsAgeRestrictedUser(boolean isAgeRestrictedUser, Context context) {
        prefs(context).edit().putBoolean("is_age_restricted_user", isAgeRestrictedUser).apply();
    }

    public static boolean isAgeRestrictedUser(Context context) {
        return prefs(context).getBoolean("is_age_restricted_user", false);
    }
}
