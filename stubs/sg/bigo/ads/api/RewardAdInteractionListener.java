// Stand-in for the Bigo Ads SDK's RewardAdInteractionListener: the interaction events plus the reward.
package sg.bigo.ads.api;

public interface RewardAdInteractionListener extends AdInteractionListener {
    void onAdRewarded();
}
