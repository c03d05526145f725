// Stand-in for the Chartboost SDK's Ad: the type of a Chartboost ad (no members are called).
package com.chartboost.sdk.ads;

public interface Ad {
}
