package com.cleversolutions.ads.android

import android.content.Context
import android.util.AttributeSet
import com.velvovik.internal.impl.BannerViewBase
import java.util.concurrent.atomic.AtomicBoolean

/** The banner ad view of the app's layouts; it loads an ad of its size once it has a manager. */
class CASBannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BannerViewBase(context, attrs, defStyleAttr) {

    init {
        // A fresh flag for each view, so no load has started yet.
        loadStarted = AtomicBoolean(false)
        autoloadEnabled = true
    }

    var isAutoloadEnabled: Boolean
        /**
         * Java callers use setAutoloadEnabledFlag for this setter. The getter keeps
         * isAutoloadEnabled.
         */
        @JvmName("setAutoloadEnabledFlag") set(value) {
            autoloadEnabled = value
        }
        get() = autoloadEnabled
}
