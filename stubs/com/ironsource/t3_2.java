// Stand-in for the ironSource SDK's controller-side ad product: an ad known by its id.
package com.ironsource;

public class t3_2 {
    private final String id;

    public t3_2(String id) {
        this.id = id;
    }

    public String h() {
        return id;
    }
}
