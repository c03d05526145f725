// Stand-in for the ironSource SDK's banner listener on the controller side.
package com.ironsource;

public interface h3_2 {
    void a(String id, String message);
}
