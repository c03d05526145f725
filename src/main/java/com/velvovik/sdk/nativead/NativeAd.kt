package com.velvovik.sdk.nativead

/** A loaded native ad; destroy releases the network's ad. */
abstract class NativeAd {
    /**
     * Empty by default; a subclass that holds a network ad releases it here.
     */
    open fun destroy() {}
}
