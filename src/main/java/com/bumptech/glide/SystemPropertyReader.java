package com.bumptech.glide;

import java.lang.reflect.Method;

/** Reads an Android system property; null when it cannot be read. */
public final class SystemPropertyReader {
    private SystemPropertyReader() {
    }

    public static String get(String key) {
        try {
            // Reflection is needed because SystemProperties is hidden from apps. Any failure, a
            // missing class off Android included, gives null.
            Method get = Class.forName("android.os.SystemProperties").getMethod("get", String.class);
            return (String) get.invoke(null, key);
        } catch (Throwable e) {
            return null;
        }
    }
}
