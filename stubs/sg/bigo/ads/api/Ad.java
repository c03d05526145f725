// Stand-in for the Bigo Ads SDK's Ad: a loaded ad with its bid, expiry and interaction listener.
package sg.bigo.ads.api;

public interface Ad {
    boolean isExpired();

    void destroy();

    String getCreativeId();

    AdBid getBid();

    void setAdInteractionListener(AdInteractionListener listener);
}
