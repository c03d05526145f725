// Stand-in for the Vungle (Liftoff) SDK's NativeAdListener: a native ad's events.
package com.vungle.ads;

public interface NativeAdListener extends BaseAdListener {
}
