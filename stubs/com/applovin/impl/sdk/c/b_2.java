// Stand-in for an obfuscated AppLovin SDK internal: a named setting key with its default value.
package com.applovin.impl.sdk.c;

import java.util.HashMap;
import java.util.Map;

/** Setting keys; every key registers itself by name in aLr. */
public final class b_2 {
    private static final Map<String, b_2> aLr = new HashMap<>();

    /** Auto-start the mediation debugger when the SDK initializes with ad units. */
    public static final b_2 aLe = new b_2("auto_init_mediation_debugger", Boolean.TRUE);
    public static final b_2 aLf = new b_2("mra", Boolean.TRUE);

    private final String name;
    private final Object defaultValue;

    private b_2(String name, Object defaultValue) {
        this.name = name;
        this.defaultValue = defaultValue;
        aLr.put(name, this);
    }

    public String getName() {
        return name;
    }

    public Object getDefaultValue() {
        return defaultValue;
    }
}
