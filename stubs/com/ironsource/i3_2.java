// Stand-in for the ironSource SDK's interstitial listener on the controller side.
package com.ironsource;

public interface i3_2 {
    void a(f7_2.e_2 type, String id, String message);
    void b(String id, String message);
    void c(String id, String message);
}
