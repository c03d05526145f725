// Stand-in for the ironSource SDK's HTTP response: its status code (0 when nothing was sent).
package com.ironsource;

public class xb {
    public int a;
}
