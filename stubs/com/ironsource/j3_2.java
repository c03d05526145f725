// Stand-in for the ironSource SDK's rewarded video listener on the controller side.
package com.ironsource;

public interface j3_2 {
    void a(f7_2.e_2 type, String id, String message);
    void d(String id, String message);
}
