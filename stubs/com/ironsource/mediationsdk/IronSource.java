// Stand-in for the ironSource SDK's IronSource entry class: LevelPlay and demand-only loads of placeholder ads, priced from their ids against the waterfall floor.
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.ironsource.environment.ContextProvider;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.ironsource.mediationsdk.demandOnly.ISDemandOnlyBannerLayout;
import com.ironsource.mediationsdk.demandOnly.ISDemandOnlyInterstitialListener;
import com.ironsource.mediationsdk.demandOnly.ISDemandOnlyRewardedVideoListener;
import com.ironsource.mediationsdk.impressionData.ImpressionData;
import com.ironsource.mediationsdk.impressionData.ImpressionDataListener;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.InitializationListener;
import com.ironsource.mediationsdk.sdk.LevelPlayBannerListener;
import com.ironsource.mediationsdk.sdk.LevelPlayInterstitialListener;
import com.ironsource.mediationsdk.sdk.LevelPlayRewardedVideoManualListener;

import java.util.Collections;
import java.util.EnumMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import standins.Placeholders;

/**
 * Callbacks arrive on the main Looper. A LevelPlay ad is priced from its unit name
 * (Placeholders.cpm) and fails with "No ads to show" below the unit's waterfall floor; a shown ad
 * reports its impression to the impression data listeners. Demand-only ads load for any non-empty
 * instance id and show on ContextProvider's activity.
 */
public final class IronSource {

    public enum AD_UNIT { REWARDED_VIDEO, INTERSTITIAL, BANNER, NATIVE_AD }

    private static final Map<AD_UNIT, WaterfallConfiguration> waterfalls =
            Collections.synchronizedMap(new EnumMap<>(AD_UNIT.class));
    private static final List<ImpressionDataListener> impressionListeners = new CopyOnWriteArrayList<>();

    private static LevelPlayInterstitialListener interstitialListener;
    private static LevelPlayRewardedVideoManualListener rewardedListener;
    private static AdInfo interstitial;
    private static AdInfo rewarded;

    private static ISDemandOnlyInterstitialListener demandInterstitialListener;
    private static ISDemandOnlyRewardedVideoListener demandRewardedListener;
    private static final Set<String> demandInterstitials = Collections.synchronizedSet(new HashSet<>());
    private static final Set<String> demandRewarded = Collections.synchronizedSet(new HashSet<>());
    private static final Map<String, ISDemandOnlyBannerLayout> demandBanners = new ConcurrentHashMap<>();

    private IronSource() {}

    /** Completes on the main Looper; an empty app key fails with IllegalArgumentException at once. */
    public static void init(Context context, String appKey, final InitializationListener listener) {
        if (context == null || Placeholders.isEmpty(appKey)) {
            throw new IllegalArgumentException("Init failed: app key or context is missing");
        }
        Placeholders.post(() -> {
            if (listener != null) listener.onInitializationComplete();
        });
    }

    public static void setWaterfallConfiguration(WaterfallConfiguration configuration, AD_UNIT unit) {
        waterfalls.put(unit, configuration);
    }

    public static void addImpressionDataListener(ImpressionDataListener listener) {
        if (!impressionListeners.contains(listener)) impressionListeners.add(listener);
    }

    public static void removeImpressionDataListener(ImpressionDataListener listener) {
        impressionListeners.remove(listener);
    }

    /** The ad the waterfall of the unit would fill, or null when its price is below the floor. */
    private static AdInfo fill(AD_UNIT unit, String name) {
        // Prices here come from the unit name alone through Placeholders.cpm, and no request is
        // made, unlike the real SDK, which fills the ad from the ad networks it mediates.
        double cpm = Placeholders.cpm("IronSource " + name);
        WaterfallConfiguration waterfall = waterfalls.get(unit);
        Double floor = waterfall == null ? null : waterfall.getFloor();
        if (floor != null && cpm < floor) return null;
        return new AdInfo("ironSource", Placeholders.creativeId(name), cpm / 1000.0, "BID", "");
    }

    private static IronSourceError noFill() {
        return new IronSourceError(IronSourceError.ERROR_CODE_NO_ADS_TO_SHOW, "No ads to show");
    }

    private static void impression(AdInfo ad) {
        ImpressionData data = new ImpressionData(ad);
        for (ImpressionDataListener listener : impressionListeners) listener.onImpressionSuccess(data);
    }

    // LevelPlay interstitial

    public static void setLevelPlayInterstitialListener(LevelPlayInterstitialListener listener) {
        interstitialListener = listener;
    }

    public static void loadInterstitial() {
        Placeholders.post(() -> {
            AdInfo ad = fill(AD_UNIT.INTERSTITIAL, "interstitial");
            interstitial = ad;
            LevelPlayInterstitialListener listener = interstitialListener;
            if (listener == null) return;
            if (ad == null) listener.onAdLoadFailed(noFill());
            else listener.onAdReady(ad);
        });
    }

    public static boolean isInterstitialReady() {
        return interstitial != null;
    }

    public static void showInterstitial(Activity activity) {
        final AdInfo ad = interstitial;
        final LevelPlayInterstitialListener listener = interstitialListener;
        if (ad == null) {
            if (listener != null) listener.onAdShowFailed(noFill(), null);
            return;
        }
        Object screen = Placeholders.showScreen(activity, ad.getInstanceId(), () -> {
            if (listener != null) {
                listener.onAdOpened(ad);
                listener.onAdShowSucceeded(ad);
            }
            impression(ad);
        }, () -> {
            if (listener != null) listener.onAdClicked(ad);
        }, () -> {
            if (listener != null) listener.onAdClosed(ad);
        });
        if (screen == null) {
            if (listener != null) listener.onAdShowFailed(new IronSourceError(
                    IronSourceError.ERROR_CODE_GENERIC, "Activity is not available"), ad);
        } else interstitial = null;
    }

    // LevelPlay rewarded video (manual load)

    public static void setLevelPlayRewardedVideoManualListener(LevelPlayRewardedVideoManualListener listener) {
        rewardedListener = listener;
    }

    public static void loadRewardedVideo() {
        Placeholders.post(() -> {
            AdInfo ad = fill(AD_UNIT.REWARDED_VIDEO, "rewarded");
            rewarded = ad;
            LevelPlayRewardedVideoManualListener listener = rewardedListener;
            if (listener == null) return;
            if (ad == null) listener.onAdLoadFailed(noFill());
            else listener.onAdReady(ad);
        });
    }

    public static boolean isRewardedVideoAvailable() {
        return rewarded != null;
    }

    public static void showRewardedVideo(Activity activity) {
        final AdInfo ad = rewarded;
        final LevelPlayRewardedVideoManualListener listener = rewardedListener;
        if (ad == null) {
            if (listener != null) listener.onAdShowFailed(noFill(), null);
            return;
        }
        // This stub always reports a fixed placement, unlike the real SDK, which reports the
        // rewarded placement configured for the app.
        final Placement placement = new Placement("DefaultRewardedVideo", "Reward", 1);
        Object screen = Placeholders.showScreen(activity, ad.getInstanceId(), () -> {
            if (listener != null) listener.onAdOpened(ad);
            impression(ad);
        }, () -> {
            if (listener != null) listener.onAdClicked(placement, ad);
        }, () -> {
            if (listener != null) {
                listener.onAdRewarded(placement, ad);
                listener.onAdClosed(ad);
            }
        });
        if (screen == null) {
            if (listener != null) listener.onAdShowFailed(new IronSourceError(
                    IronSourceError.ERROR_CODE_GENERIC, "Activity is not available"), ad);
        } else rewarded = null;
    }

    // LevelPlay banner

    public static void loadBanner(final IronSourceBannerLayout layout) {
        Placeholders.post(() -> {
            if (layout.isDestroyed()) return;
            String name = layout.getPlacementName() != null ? layout.getPlacementName() : "banner";
            final AdInfo ad = fill(AD_UNIT.BANNER, name);
            final LevelPlayBannerListener listener = layout.getLevelPlayBannerListener();
            if (ad == null) {
                if (listener != null) listener.onAdLoadFailed(noFill());
                return;
            }
            ISBannerSize size = layout.getSize();
            View creative = Placeholders.view(layout.getContext(), ad.getInstanceId(),
                    size != null ? size.getWidth() : 320, size != null ? size.getHeight() : 50);
            creative.setOnClickListener(v -> {
                LevelPlayBannerListener current = layout.getLevelPlayBannerListener();
                if (current != null) {
                    current.onAdClicked(ad);
                    current.onAdLeftApplication(ad);
                }
            });
            layout.removeAllViews();
            layout.addView(creative);
            if (listener != null) listener.onAdLoaded(ad);
            layout.setImpressionDue(() -> impression(ad));
        });
    }

    public static void destroyBanner(IronSourceBannerLayout layout) {
        layout.destroy();
    }

    // Demand-only banner

    public static ISDemandOnlyBannerLayout createBannerForDemandOnly(Activity activity, ISBannerSize size) {
        return new ISDemandOnlyBannerLayout(activity, size);
    }

    public static void loadISDemandOnlyBanner(Activity activity, final ISDemandOnlyBannerLayout layout,
                                              final String instanceId) {
        Placeholders.post(() -> {
            if (layout.isDestroyed() || Placeholders.isEmpty(instanceId)) return;
            ISDemandOnlyBannerLayout previous = demandBanners.put(instanceId, layout);
            if (previous != null && previous != layout) previous.destroy();
            ISBannerSize size = layout.getSize();
            View creative = Placeholders.view(layout.getContext(), instanceId,
                    size != null ? size.getWidth() : 320, size != null ? size.getHeight() : 50);
            creative.setOnClickListener(v -> {
                if (layout.getBannerDemandOnlyListener() != null) {
                    layout.getBannerDemandOnlyListener().onBannerAdClicked(instanceId);
                    layout.getBannerDemandOnlyListener().onBannerAdLeftApplication(instanceId);
                }
            });
            layout.removeAllViews();
            layout.addView(creative);
            if (layout.getBannerDemandOnlyListener() != null) {
                layout.getBannerDemandOnlyListener().onBannerAdLoaded(instanceId);
            }
            layout.setShownDue(() -> {
                if (layout.getBannerDemandOnlyListener() != null) {
                    layout.getBannerDemandOnlyListener().onBannerAdShown(instanceId);
                }
            });
        });
    }

    public static void destroyISDemandOnlyBanner(String instanceId) {
        ISDemandOnlyBannerLayout layout = demandBanners.remove(instanceId);
        if (layout != null) layout.destroy();
    }

    // Demand-only interstitial

    public static void setISDemandOnlyInterstitialListener(ISDemandOnlyInterstitialListener listener) {
        demandInterstitialListener = listener;
    }

    public static void loadISDemandOnlyInterstitial(Activity activity, final String instanceId) {
        Placeholders.post(() -> {
            if (Placeholders.isEmpty(instanceId)) return;
            // Every non-empty instance id loads at once in this stub without a network request,
            // unlike the real SDK, where a demand-only load can also fail for lack of fill.
            demandInterstitials.add(instanceId);
            if (demandInterstitialListener != null) demandInterstitialListener.onInterstitialAdReady(instanceId);
        });
    }

    public static boolean isISDemandOnlyInterstitialReady(String instanceId) {
        return demandInterstitials.contains(instanceId);
    }

    public static void showISDemandOnlyInterstitial(final String instanceId) {
        // An instance that is not ready returns here with no callback, unlike the real SDK, which
        // reports onInterstitialAdShowFailed to the demand-only listener.
        if (!demandInterstitials.remove(instanceId)) return;
        final ISDemandOnlyInterstitialListener listener = demandInterstitialListener;
        Object screen = Placeholders.showScreen(ContextProvider.getInstance().getCurrentActiveActivity(),
                instanceId, () -> {
                    if (listener != null) listener.onInterstitialAdOpened(instanceId);
                }, () -> {
                    if (listener != null) listener.onInterstitialAdClicked(instanceId);
                }, () -> {
                    if (listener != null) listener.onInterstitialAdClosed(instanceId);
                });
        if (screen == null) demandInterstitials.add(instanceId);
    }

    // Demand-only rewarded video

    public static void setISDemandOnlyRewardedVideoListener(ISDemandOnlyRewardedVideoListener listener) {
        demandRewardedListener = listener;
    }

    public static void loadISDemandOnlyRewardedVideo(Activity activity, final String instanceId) {
        Placeholders.post(() -> {
            ISDemandOnlyRewardedVideoListener listener = demandRewardedListener;
            if (Placeholders.isEmpty(instanceId)) {
                if (listener != null) listener.onRewardedVideoAdLoadFailed(instanceId, noFill());
                return;
            }
            demandRewarded.add(instanceId);
            if (listener != null) listener.onRewardedVideoAdLoadSuccess(instanceId);
        });
    }

    public static boolean isISDemandOnlyRewardedVideoAvailable(String instanceId) {
        return demandRewarded.contains(instanceId);
    }

    public static void showISDemandOnlyRewardedVideo(final String instanceId) {
        // An instance that is not available returns here with no callback, unlike the real SDK,
        // which reports onRewardedVideoAdShowFailed to the demand-only listener.
        if (!demandRewarded.remove(instanceId)) return;
        final ISDemandOnlyRewardedVideoListener listener = demandRewardedListener;
        Object screen = Placeholders.showScreen(ContextProvider.getInstance().getCurrentActiveActivity(),
                instanceId, () -> {
                    if (listener != null) listener.onRewardedVideoAdOpened(instanceId);
                }, () -> {
                    if (listener != null) listener.onRewardedVideoAdClicked(instanceId);
                }, () -> {
                    if (listener != null) {
                        listener.onRewardedVideoAdRewarded(instanceId);
                        listener.onRewardedVideoAdClosed(instanceId);
                    }
                });
        if (screen == null) demandRewarded.add(instanceId);
    }
}
