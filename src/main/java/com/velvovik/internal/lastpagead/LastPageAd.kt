/*
 * A house ad that needs no network load: requestAd reports loaded at once, getView builds and
 * caches a TextView from the content, and showAd puts a new TextView in a Dialog. A click in
 * either form goes through openDestination. disposeAd drops the cached view and its context.
 */
package com.velvovik.internal.lastpagead

import ads.LastPageAdContent
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.Gravity
import android.view.View
import android.widget.TextView
import com.velvovik.internal.mediation.MediationNetworkInfo
import com.velvovik.internal.mediation.Waterfall
import com.velvovik.mediation.MediationBannerAdBase

/**
 * The house "Last Page" ad from the app's own content: a banner view or a fullscreen dialog
 * whose click opens the destination URL. It is always ready and has no price.
 */
open class LastPageAd(
    val content: LastPageAdContent,
    val waterfall: Waterfall?,
    info: MediationNetworkInfo
) : MediationBannerAdBase("LastPage") {

    private var viewContext: Context? = null
    private var adView: View? = null

    /**
     * Only this constructor sets viewContext; an ad built with the primary constructor returns
     * null from getView.
     */
    constructor(context: Context, content: LastPageAdContent, waterfall: Waterfall?, info: MediationNetworkInfo) :
            this(content, waterfall, info) {
        viewContext = context
    }

    init {
        networkInfo = info
        cpm = 0.0
        priceAccuracy = 2
        statusCode = 3
    }

    private fun createView(context: Context): TextView = TextView(context).apply {
        // Headline "Plans" with empty adText gives "Plans"; with adText "Free" it gives "Plans"
        // and "Free" on two lines.
        text = if (content.adText.isEmpty()) content.headline else content.headline + "\n" + content.adText
        gravity = Gravity.CENTER
        setOnClickListener { openDestination(it.context) }
    }

    override fun getView(): View? {
        adView?.let { return it }
        val context = viewContext ?: return null
        return createView(context).also { adView = it }
    }

    override fun requestAd() {
        onAdLoaded()
    }

    override fun showAd(activity: Activity) {
        val dialog = Dialog(activity)
        dialog.setContentView(createView(activity))
        // Closing the dialog in any way reports the close.
        dialog.setOnDismissListener { onAdClosed() }
        dialog.show()
        onAdShown()
    }

    private fun openDestination(context: Context) {
        onAdClicked()
        // The click is counted even when there is no URL to open.
        if (content.destinationUrl.isEmpty()) return
        try {
            // FLAG_ACTIVITY_NEW_TASK lets the view's context start the activity even when it is
            // not an Activity.
            context.startActivity(
                Intent(Intent.ACTION_VIEW, Uri.parse(content.destinationUrl)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
        } catch (e: Throwable) {
            // A failed launch, for example when nothing handles the URL, is logged and not
            // rethrown.
            warning("Open Last Page destination failed: $e")
        }
    }

    override fun disposeAd() {
        super.disposeAd()
        adView = null
        // After this getView returns null, because no context is left to build a view.
        viewContext = null
    }
}
