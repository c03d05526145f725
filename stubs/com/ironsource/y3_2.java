// Stand-in for the ironSource SDK's advertising id store.
package com.ironsource;

public class y3_2 {
    public volatile String f;
}
