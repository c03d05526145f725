// Stand-in for the Bigo Ads SDK's AdBid: an ad's bid price and the win/loss notices sent back to it.
package sg.bigo.ads.api;

public interface AdBid {
    double getPrice();

    void notifyWin(double secondPrice, String secondBidder);

    void notifyLoss(double firstPrice, String firstBidder, int lossReason);
}
