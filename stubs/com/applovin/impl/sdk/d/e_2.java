// Stand-in for the AppLovin SDK's settings value updater (com.applovin.impl.sdk.d.e_2.a_2), used only by app.validators.
package com.applovin.impl.sdk.d;

public final class e_2 {
    private e_2() {}

    public interface a_2 {
        Object getUpdatedValue(Object value);
    }
}
