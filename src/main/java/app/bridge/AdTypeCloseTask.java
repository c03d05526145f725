/*
 * Runnable that routes a close notice by ad type on the v_2 controller: rewarded video and
 * interstitial go to the g3_2 that controller.a returns for that type, along with source, while
 * offer wall calls onOWAdClosed on controller.v.
 */
package app.bridge;

import com.ironsource.f7_2;
import com.ironsource.g3_2;

public final class AdTypeCloseTask implements Runnable {
    public final com.ironsource.sdk.controller.v_2 controller;
    public final f7_2.e_2 adType;
    public final String source;

    public AdTypeCloseTask(com.ironsource.sdk.controller.v_2 controller, f7_2.e_2 adType, String source) {
        this.controller = controller;
        this.adType = adType;
        this.source = source;
    }

    @Override public void run() {
        f7_2.e_2 adType = this.adType;
        com.ironsource.sdk.controller.v_2 controller = this.controller;
        // Any other f7_2.e_2 value falls through both branches and the task does nothing.
        if (adType == f7_2.e_2.RewardedVideo || adType == f7_2.e_2.Interstitial) {
            g3_2 adListener = controller.a(adType);
            // A null lookup result means no listener for this type, so the notice is dropped.
            if (adListener != null) {
                adListener.a(adType, this.source);
            }
        } else if (adType == f7_2.e_2.OfferWall) {
            controller.v.onOWAdClosed();
        }
    }
}
