// Stand-in for the ironSource SDK's init result listener.
package com.ironsource;

public interface u5_2 {
    void a(q5_2 result);
}
