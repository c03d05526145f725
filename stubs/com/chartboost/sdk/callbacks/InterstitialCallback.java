// Stand-in for the Chartboost SDK's InterstitialCallback: the type of an interstitial's callback (callers implement no methods of it).
package com.chartboost.sdk.callbacks;

public interface InterstitialCallback {
}
