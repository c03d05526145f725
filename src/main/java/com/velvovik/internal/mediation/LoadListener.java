/*
 * Two-method callback that receives a MediationAdBase on load or on failure.
 */
package com.velvovik.internal.mediation;

import com.velvovik.mediation.MediationAdBase;

public interface LoadListener {

    void onAdLoaded(MediationAdBase mediation);

    void onAdFailed(MediationAdBase mediation);
}
