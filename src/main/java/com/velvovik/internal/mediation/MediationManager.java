package com.velvovik.internal.mediation;

import android.content.Context;

import ads.AdSize;
import ads.MediationSettings;

import com.velvovik.internal.BaseAdManager;
import com.velvovik.mediation.AdRequestBase;

/**
 * Adds access to context, callback, settings and the requested AdSize.
 */
public interface MediationManager extends BaseAdManager {

    Context getContext();

    void setCallback(AdRequestBase callback);

    MediationSettings getSettings();

    AdSize getAdRequest();
}
