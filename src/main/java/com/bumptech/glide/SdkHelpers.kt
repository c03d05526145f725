package com.bumptech.glide

import ads.AdSettings
import ads.AdSize
import android.graphics.Color
import android.graphics.Typeface
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RatingBar
import android.widget.TextView
import com.velvovik.internal.content.FullscreenContent
import com.velvovik.internal.services.ServiceLocator
import com.velvovik.mediation.AdRequestBase
import com.velvovik.mediation.NativeAdContent
import com.velvovik.sdk.nativead.NativeAssetsView
import d3.CAS
import images.ImageLoader

/** The SDK's shared helpers (error texts, penalties, size codes, cache keys). */
object SdkHelpers {

    /** Base delay in ms before a failed request may retry; timeouts are a fifth of it. */
    @JvmStatic
    fun retryDelay(settings: AdSettings?): Int = when (settings?.loadingMode ?: -1) {
        // Unknown modes and null settings (mapped to -1) get 50 000 ms. Mode 0 gives 30 000 ms, so
        // a timeout of 6 000 ms.
        0, 1 -> 30_000
        3, 4, 5 -> 75_000
        else -> 50_000
    }

    /** Text of an ad error code. */
    @JvmStatic
    fun errorText(code: Int): String = when (code) {
        // Codes 0 to 6 are ad error types, 1001 and up are manager and show errors. An unlisted
        // code such as 1003 reads "Error code 1003".
        0 -> "Internal error"
        1 -> "Not ready"
        2 -> "No internet connection"
        3 -> "No Fill"
        4 -> "Timeout"
        5 -> "Not enough space to display ads"
        6 -> "Invalid configuration"
        1001 -> "Ad are not ready"
        1002 -> "Manager is disabled"
        1004 -> "Reached cap for user"
        2001 -> "Interval between impressions has not yet passed"
        2002 -> "Ad already displayed"
        2003 -> "Application is not foreground"
        else -> "Error code $code"
    }

    /** Releases an agent; a failing dispose is only logged. */
    @JvmStatic
    fun releaseAgent(agent: AdRequestBase?) {
        // A null agent is a no-op.
        if (agent == null) return
        try {
            agent.disposeAd()
        } catch (e: Throwable) {
            Log.println(Log.WARN, "CAS.AI", "Dispose ad failed: $e")
        }
    }

    /** Agent status (30 + error type, set by AdRequestBase.onRequestFailed) back to its error type. */
    @JvmStatic
    fun errorTypeOfStatus(status: Int): Int = when (status) {
        // Order matters: 35 gives 1004 before the range branch could give 5. So 30 gives 0, 33
        // gives 3, 40 gives 4, and 37 and up, 40 aside, give 0.
        0 -> 1001
        35 -> 1004
        40 -> 4
        in 30..36 -> status - 30
        else -> 0
    }

    /** Milliseconds until an interstitial may show again (0 when it may show now). */
    @JvmStatic
    fun interstitialDelay(): Int {
        val now = System.currentTimeMillis()
        // Example: last show at 100 000, interval 30 s and now 110 000 give 20 000 ms. Seconds
        // times 1000L keeps the sum in Long.
        var wait = FullscreenContent.lastInterstitialTime.get() +
                CAS.settings.interstitialInterval * 1000L - now
        val session = ServiceLocator.sessionState
        // The session's next allowed time can only lengthen the wait.
        if (session != null) wait = maxOf(wait, session.nextAllowedTime - now)
        // Negative waits clamp to 0 before narrowing to Int.
        return maxOf(0L, wait).toInt()
    }

    /** Bit of a banner size in the stored size mask: 1 banner/adaptive, 2 leaderboard, 4 MREC. */
    @JvmStatic
    fun sizeBit(size: AdSize): Int = when {
        // Only exact 300x250 and 728x90 count as MREC and leaderboard. Every other size, adaptive
        // ones included, is bit 1.
        size.width == 300 && size.height == 250 -> 4
        size.width == 728 && size.height == 90 -> 2
        else -> 1
    }

    /** Key of the cached remote configuration of a manager (an AdsInitializerImpl or a g_2(id, 26)). */
    @JvmStatic
    fun configCacheKey(source: Any): String {
        // A g_2 must carry a String in c, or the cast throws. Other sources fall back to
        // toString().
        val id = when (source) {
            is androidx.appcompat.app.g_2 -> source.c as String
            is com.velvovik.internal.impl.AdsInitializerImpl -> source.getManagerId()
            else -> source.toString()
        }
        // Id "abc" gives "cas_config_abc".
        return "cas_config_$id"
    }

    /** Reports a Vungle load error as the agent's load failure: a bad placement is a configuration error, others no fill. */
    @JvmStatic
    fun reportVungleLoadError(agent: com.velvovik.mediation.MediationAdBase, error: com.vungle.ads.VungleError) {
        // Activity not available maps to 0, the internal error type. The message passes through
        // unchanged.
        val type = when (error.code) {
            com.vungle.ads.VungleError.INVALID_PLACEMENT_ID -> 6
            com.vungle.ads.VungleError.ACTIVITY_NOT_AVAILABLE -> 0
            else -> 3
        }
        agent.onAdFailedToLoad(error.errorMessage, type)
    }

    /** Detaches a view from its parent. */
    @JvmStatic
    fun detachFromParent(view: View?) {
        (view?.parent as? ViewGroup)?.removeView(view)
    }

    /**
     * Builds the plain asset views of a native ad into the container, fills them from the content,
     * lists the ones a tap reaches in clickableViews and binds them: a row of icon, texts and call
     * to action, under the media in sizes of an MREC's height or more. The network's ad-options
     * view (createAdView) goes in the top corner.
     */
    @JvmStatic
    fun buildNativeView(container: NativeAssetsView, content: NativeAdContent, size: AdSize) {
        val context = container.context
        // Old children go first, so a repeated call replaces the layout rather than stacking it.
        container.removeAllViews()
        // Pixel sizes are dp times density: 40 dp at density 2.5 is 100 px.
        val dp = context.resources.displayMetrics.density
        // Every text view is one line, ellipsized at the end, with 4 dp of left padding.
        fun text(value: String?, sp: Float) = TextView(context).apply {
            text = value
            textSize = sp
            maxLines = 1
            ellipsize = TextUtils.TruncateAt.END
            setPadding((4 * dp).toInt(), 0, 0, 0)
        }
        val headline = text(content.title, 14f).apply { setTypeface(typeface, Typeface.BOLD) }
        val body = text(content.body, 12f)
        val callToAction = Button(context).apply { text = content.callToAction }
        val icon = ImageView(context)
        // A ready drawable wins. The URI is loaded only without one, and with neither the icon
        // stays empty.
        content.icon?.let { icon.setImageDrawable(it) } ?: content.iconUri?.let { ImageLoader.load(it, icon) }
        val details = LinearLayout(context)
        container.adLabelView = text(content.badgeText, 11f).also { details.addView(it) }
        container.advertiserView = text(content.advertiser, 11f).also { details.addView(it) }
        container.storeView = text(content.store, 11f).also { details.addView(it) }
        container.priceView = text(content.price, 11f).also { details.addView(it) }
        // The rating bar is added only when there is a star rating, and it is display only.
        content.starRating?.let {
            details.addView(RatingBar(context, null, android.R.attr.ratingBarStyleSmall).apply {
                rating = it.toFloat()
                setIsIndicator(true)
            })
        }
        container.reviewCountView = text(content.reviewCount, 11f).also { details.addView(it) }
        val texts = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(headline)
            addView(body)
            addView(details)
        }
        val row = LinearLayout(context).apply {
            gravity = Gravity.CENTER_VERTICAL
            addView(icon, LinearLayout.LayoutParams((40 * dp).toInt(), (40 * dp).toInt()))
            // Zero width with weight 1 gives the texts the space the icon and button leave.
            addView(texts, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
            addView(callToAction)
        }
        var root: ViewGroup = row
        // Media appears only at MREC height or taller. Smaller sizes show the row alone.
        if (size.height >= AdSize.MREC.height) {
            val media = FrameLayout(context)
            content.createImageView(context)?.let {
                // Detached first, since a view that still has a parent cannot be added again.
                detachFromParent(it)
                media.addView(it, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
                // Only the media image joins clickableViews here. The text views, button and icon
                // join at the end.
                container.clickableViews.add(it)
            }
            // mediaView is set even when the content gives no image, leaving an empty frame.
            container.mediaView = media
            root = LinearLayout(context).apply {
                orientation = LinearLayout.VERTICAL
                // Height 0 with weight 1 gives the media all the height the row does not need.
                addView(media, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
                addView(row)
            }
        }
        root.setBackgroundColor(Color.WHITE)
        container.addView(root, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        val adChoices = FrameLayout(context)
        content.createAdView(context)?.let {
            detachFromParent(it)
            adChoices.addView(it)
        }
        // Added after root, so it is drawn above it.
        container.addView(adChoices, FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP or Gravity.END
        ))
        container.headlineView = headline
        container.bodyView = body
        container.callToActionView = callToAction
        container.iconView = icon
        // adChoicesView is this frame even when createAdView returns null.
        container.adChoicesView = adChoices
        container.clickableViews.addAll(listOf(headline, body, callToAction, icon))
        // Bound last, once every asset view and clickable view is in place.
        content.bindView(container)
    }
}
