// Stand-in for the ironSource SDK's device helper: whether the app holds a permission.
package com.ironsource;

import android.content.Context;
import android.content.pm.PackageManager;

public final class p0_2 {
    public static boolean c(Context context, String permission) {
        return context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }
}
