// Stand-in for the ironSource SDK's controller manager: holds the controller delegate that deferred
// calls go to once it is ready (null until then).
package com.ironsource.sdk.controller;

public class e_2 {
    public volatile l_2 c;
}
