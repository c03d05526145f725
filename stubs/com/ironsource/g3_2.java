// Stand-in for the ironSource SDK's per-ad-type listener that is told when an ad closes.
package com.ironsource;

public interface g3_2 {
    void a(f7_2.e_2 type, String source);
}
