// Stand-in for the Vungle (Liftoff) SDK's classes under the obfuscated names the code also uses for them.
package com.vungle.ads

/** The base ad. */
typealias o0_2 = BaseAd

/** The ad error. */
typealias l3_2 = VungleError

/** The base ad listener. */
typealias z0_2 = BaseAdListener

/** The full-screen ad. */
typealias s0_2 = BaseFullscreenAd

/** The interstitial ad. */
typealias c1_2 = InterstitialAd
