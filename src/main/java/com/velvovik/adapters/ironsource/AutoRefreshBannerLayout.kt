/*
 * Extends the IronSource banner layout so the activity comes from the shared context service and
 * visibility checks can be switched off by a flag.
 */
package com.velvovik.adapters.ironsource

import android.app.Activity
import android.content.Context
import android.graphics.Point
import android.graphics.Rect
import com.velvovik.mediation.ContextService
import com.ironsource.mediationsdk.IronSourceBannerLayout

internal class AutoRefreshBannerLayout(
    context: Context,
    private val contextService: ContextService
) : IronSourceBannerLayout(context) {

    /**
     * Set after an impression is reported and never cleared on this instance, while copies made by
     * a() start with it false.
     */
    var flagToDisableAutoRefreshByISMediation = false

    override fun getActivity(): Activity? {
        return contextService.activity
    }

    override fun a(): IronSourceBannerLayout {
        val banner = AutoRefreshBannerLayout(context, contextService)
        banner.setBannerSize(size)
        banner.setPlacementName(placementName)
        return banner
    }

    // Reports the layout as not visible while the flag is set
    override fun getGlobalVisibleRect(r: Rect?, globalOffset: Point?): Boolean {
        if (flagToDisableAutoRefreshByISMediation) return false
        return super.getGlobalVisibleRect(r, globalOffset)
    }
}
