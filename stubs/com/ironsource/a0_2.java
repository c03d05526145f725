// Stand-in for the ironSource SDK's ad unit event sink: its reporter takes an ad unit's event data.
package com.ironsource;

import java.util.Map;

public class a0_2 {
    public interface Reporter {
        void a(Map<String, Object> data);
    }

    public final Reporter j;

    public a0_2(Reporter reporter) {
        this.j = reporter;
    }
}
