/*
 * Loads a Pangle native ad for one placement, and this object acts as both its load listener and
 * its interaction listener. A loaded ad goes to AdapterHelpers.storeNativeAd, and a follow-up task
 * is posted to the main thread only if that call accepts it. Load errors go to
 * AdapterHelpers.reportNativeError. The view field is read by getView, pangleAd is kept for the
 * PangleAdHolder accessors, and dispose clears both.
 */
package com.velvovik.adapters.pangle;

import android.view.View;

import androidx.activity.d_2;

import com.bytedance.sdk.openadsdk.api.PangleAd;
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAd;
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAdInteractionListener;
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAdLoadListener;
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeRequest;
import com.velvovik.mediation.MediationBannerAdBase;
import com.velvovik.sdk.base.TaskExecutor;

import helpers.AdapterHelpers;

public final class PangleNativeAgent extends MediationBannerAdBase implements PAGNativeAdLoadListener,
        PAGNativeAdInteractionListener, PangleAdHolder {

    public View view;
    public PangleAd pangleAd;

    public PangleNativeAgent(String placementId) {
        super(placementId);
    }

    @Override
    public final void requestAd() {
        // Each call starts a new load with a default request. The result comes back to onAdLoaded
        // or onError on this object.
        PAGNativeAd.loadAd(getPlacementId(), new PAGNativeRequest(), this);
    }

    @Override
    public final View getView() {
        return view;
    }

    @Override
    public final void onError(int code, String message) {
        AdapterHelpers.reportNativeError(this, code, message);
    }

    @Override
    public final void onAdLoaded(PAGNativeAd ad) {
        if (AdapterHelpers.storeNativeAd(this, ad)) {
            // The follow-up task is posted with a delay of 10 and only when storeNativeAd returns
            // true.
            TaskExecutor.postMainDelayed(10, new d_2(this, 25));
        }
    }

    @Override
    public final void onAdDismissed() {
    }

    @Override
    public final void onAdShowed() {
    }

    @Override
    public final void disposeAd() {
        // Base cleanup runs first. Both references are then dropped, so getView and getPangleAd
        // return null afterwards.
        super.disposeAd();
        view = null;
        pangleAd = null;
    }

    @Override
    public final PangleAd getPangleAd() {
        return pangleAd;
    }

    @Override
    public final void setPangleAd(PangleAd ad) {
        pangleAd = ad;
    }
}
