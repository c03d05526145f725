// Stand-in for the ironSource SDK's offerwall listener on the controller side.
package com.ironsource;

public interface bb_2 {
    void onOWShowFail(String message);
    void onOfferwallInitFail(String message);
    void onGetOWCreditsFailed(String message);
    void onOWAdClosed();
}
