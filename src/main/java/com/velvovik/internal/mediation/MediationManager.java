package com.velvovik.internal.mediation;

import android.content.Context;

import ads.AdSize;
import ads.AdType;

import com.velvovik.internal.BaseAdManager;
import com.velvovik.mediation.AdRequestBase;

/**
 * Adds access to context, the release of a unit, the ad format and the requested AdSize.
 */
public interface MediationManager extends BaseAdManager {

    Context getContext();

    void releaseUnit(AdRequestBase unit);

    AdType getFormat();

    AdSize getAdSize();

    /** The name the manager's logs start with. */
    String getName();

    default String getTypeName() {
        return getName();
    }

    default String adUnitName() {
        return getName();
    }

    default AdSize adSize() {
        return getAdSize();
    }

    /** A request of this manager finished (loaded, failed or timed out). */
    default void onRequestFinished(AdRequestBase unit) {
        releaseUnit(unit);
    }
}
