// Stand-in for an ironSource SDK value pair (R8 name com.ironsource.b_2): two ints stored under a key.
package com.ironsource;

public final class b_2 {
    public final int first;
    public final int second;

    public b_2(int first, int second) {
        this.first = first;
        this.second = second;
    }
}
