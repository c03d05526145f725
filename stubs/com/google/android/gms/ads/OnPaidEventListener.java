// Stand-in for the Google Mobile Ads SDK's OnPaidEventListener: told the value of each impression.
package com.google.android.gms.ads;

public interface OnPaidEventListener {
    void onPaidEvent(AdValue value);
}
