// Stand-in for the Chartboost SDK's StartCallback: told when the SDK start has finished.
package com.chartboost.sdk.callbacks;

import com.chartboost.sdk.events.StartError;

public interface StartCallback {
    /** error is null when the SDK started. */
    void onStartCompleted(StartError error);
}
