// Stand-in for the ironSource SDK's offerwall listener.
package com.ironsource.mediationsdk.sdk;

public interface OfferwallListener {
    void onOfferwallOpened();
}
