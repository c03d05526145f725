// Stand-in for the ironSource SDK's controller error: carries its message.
package com.ironsource;

public class g7_2 {
    private final String message;

    public g7_2(String message) {
        this.message = message;
    }

    public String b() {
        return message;
    }
}
