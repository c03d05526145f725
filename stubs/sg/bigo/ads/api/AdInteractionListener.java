// Stand-in for the Bigo Ads SDK's AdInteractionListener: impression, click, open, close and show-error events.
package sg.bigo.ads.api;

public interface AdInteractionListener {
    void onAdError(AdError error);

    void onAdImpression();

    void onAdClicked();

    void onAdOpened();

    void onAdClosed();
}
