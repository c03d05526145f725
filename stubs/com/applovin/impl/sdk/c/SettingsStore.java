// Stand-in for an obfuscated AppLovin SDK internal: the store of the SDK's setting values by key.
package com.applovin.impl.sdk.c;

import java.util.HashMap;
import java.util.Map;

public final class SettingsStore {
    private final Map<b_2, Object> values = new HashMap<>();

    /** Sets the key's value. */
    public synchronized void a(b_2 key, Object value) {
        values.put(key, value);
    }

    /** The key's value, or its default when never set. */
    public synchronized Object b(b_2 key) {
        return values.containsKey(key) ? values.get(key) : key.getDefaultValue();
    }
}
