// Stand-in for the Google Mobile Ads SDK's InitializationStatus: what MobileAds.initialize reports.
package com.google.android.gms.ads.initialization;

/**
 * Empty here, unlike the real class, which has getAdapterStatusMap.
 */
public final class InitializationStatus {
}
