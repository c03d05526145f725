// Stand-in for the Vungle (Liftoff) SDK's InitializationListener: the initialization result.
package com.vungle.ads;

public interface InitializationListener {
    void onSuccess();

    void onError(VungleError vungleError);
}
