// Stand-in for the ironSource SDK's controller that failed to start: keeps the failure message that
// is passed on to every listener asking it for something.
package com.ironsource.sdk.controller;

public class n_2 {
    public volatile String c;

    public n_2(String message) {
        this.c = message;
    }
}
