/*
 * Single-method callback that is handed a MediationWrapper when initialization is reported.
 */
package com.velvovik.mediation;

public interface MediationListener {

    void onMediationInitialized(MediationWrapper mediation);
}
