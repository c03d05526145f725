// Stand-in for the ironSource SDK's controller constants: ad product types and debug modes.
package com.ironsource;

public final class f7_2 {
    public enum e_2 { RewardedVideo, Interstitial, OfferWall, Banner }

    public enum d_2 {
        MODE_0(0), MODE_1(1), MODE_2(2), MODE_3(3);

        private final int value;

        d_2(int value) {
            this.value = value;
        }

        public int a() {
            return value;
        }
    }
}
