package androidx.appcompat.widget

import ads.LastPageAdContent
import android.app.Activity
import com.velvovik.internal.impl.AdsInitializerImpl
import java.lang.ref.WeakReference

/** The Last-Page content shown offline: the manager's own content and the activity to show it on. */
class LastPageRequest(activity: Activity, initializer: AdsInitializerImpl) {
    /**
     * Held weakly, so a pending request does not keep a closed activity alive. get() may return
     * null.
     */
    @JvmField
    val activityRef = WeakReference(activity)

    @JvmField
    val content: LastPageAdContent? = initializer.lastPageAdContent
}
