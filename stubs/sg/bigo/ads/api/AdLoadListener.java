// Stand-in for the Bigo Ads SDK's AdLoadListener (non-generic, as callers use it raw): told the loaded ad or the error.
package sg.bigo.ads.api;

public interface AdLoadListener {
    void onAdLoaded(Ad ad);

    void onError(AdError error);
}
