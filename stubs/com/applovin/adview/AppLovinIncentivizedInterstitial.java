// Stand-in for the AppLovin SDK's AppLovinIncentivizedInterstitial: a rewarded ad preloaded from the ad service and shown as a placeholder screen.
package com.applovin.adview;

import android.app.Activity;
import android.util.Log;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdRewardListener;
import com.applovin.sdk.AppLovinAdSize;
import com.applovin.sdk.AppLovinAdVideoPlaybackListener;
import com.applovin.sdk.AppLovinSdk;

import java.util.HashMap;
import java.util.Map;

import standins.Placeholders;

/**
 * preload loads by zone (or by the interstitial size without one). show displays the loaded ad
 * once: displayed when up, clicked on a tap, and on close the reward is verified (amount 1) before
 * hidden is reported.
 */
public final class AppLovinIncentivizedInterstitial {
    private final String zoneId;
    private final AppLovinSdk sdk;
    private AppLovinAd loadedAd;

    private AppLovinIncentivizedInterstitial(String zoneId, AppLovinSdk sdk) {
        this.zoneId = zoneId;
        this.sdk = sdk;
    }

    public static AppLovinIncentivizedInterstitial create(AppLovinSdk sdk) {
        return new AppLovinIncentivizedInterstitial(null, sdk);
    }

    public static AppLovinIncentivizedInterstitial create(String zoneId, AppLovinSdk sdk) {
        return new AppLovinIncentivizedInterstitial(zoneId, sdk);
    }

    public void preload(AppLovinAdLoadListener listener) {
        AppLovinAdLoadListener keeper = new AppLovinAdLoadListener() {
            @Override
            public void adReceived(AppLovinAd ad) {
                loadedAd = ad;
                if (listener != null) listener.adReceived(ad);
            }

            @Override
            public void failedToReceiveAd(int errorCode) {
                loadedAd = null;
                if (listener != null) listener.failedToReceiveAd(errorCode);
            }
        };
        if (zoneId == null) {
            sdk.getAdService().loadNextAd(AppLovinAdSize.INTERSTITIAL, keeper);
        } else {
            sdk.getAdService().loadNextAdForZoneId(zoneId, keeper);
        }
    }

    public boolean isAdReadyToDisplay() {
        return loadedAd != null;
    }

    /**
     * The playback listener is never called here, while the SDK reports video playback begin and
     * end to it.
     */
    public void show(Activity activity, AppLovinAdRewardListener rewardListener,
                     AppLovinAdVideoPlaybackListener playbackListener,
                     AppLovinAdDisplayListener displayListener, AppLovinAdClickListener clickListener) {
        AppLovinAd ad = loadedAd;
        if (ad == null) {
            Log.e("AppLovinSdk", "Unable to show incentivized ad: no ad loaded");
            return;
        }
        Object screen = Placeholders.showScreen(activity, ad.getPlaceholderKey(),
                () -> { if (displayListener != null) displayListener.adDisplayed(ad); },
                () -> { if (clickListener != null) clickListener.adClicked(ad); },
                () -> {
                    // The reward always passes with the fixed currency "coins" and amount "1",
                    // whereas the SDK checks it with its server and can report it rejected, over
                    // quota or failed.
                    if (rewardListener != null) {
                        Map<String, String> reward = new HashMap<>();
                        reward.put("currency", "coins");
                        reward.put("amount", "1");
                        rewardListener.userRewardVerified(ad, reward);
                    }
                    if (displayListener != null) displayListener.adHidden(ad);
                });
        if (screen == null) {
            Log.e("AppLovinSdk", "Unable to show incentivized ad: no live activity");
            return;
        }
        loadedAd = null;
    }
}
