/*
 * Logs at debug level when the app-open ad is shown, fails to show (with its message), or closes;
 * it does nothing else.
 */
package o3

import ads.AdHost
import ads.AdInfo
import android.util.Log

/** Show callback of the home screen's app-open ad. */
class AdEventCallback : AdHost {

    override fun onShown(ad: AdInfo) {
        Log.d("CAS.AI", "App open ad shown")
    }

    override fun onShowFailed(message: String) {
        Log.d("CAS.AI", "App open ad failed to show: $message")
    }

    override fun onClosed() {
        Log.d("CAS.AI", "App open ad closed")
    }
}
