/*
 * Exposes a single attribute resource id through a static int array.
 */
package com.velvovik.sdk.android;

public final class R$styleable {
    public final static int[] attributeIds =  {
            2130968719
    };

}
