package com.velvovik.mediation

import android.content.Context
import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.View
import android.widget.ImageView
import ads.AdSize
import images.ImageLoader
import com.velvovik.sdk.nativead.NativeAd
import com.velvovik.sdk.nativead.NativeAssetsView
import com.yandex.mobile.ads.nativeads.NativeAdException
import java.lang.ref.WeakReference

abstract class NativeAdContent : NativeAd() {

    @JvmField
    var title: String? = null
    @JvmField
    var body: String? = null
    @JvmField
    var callToAction: String? = null
    @JvmField
    var icon: Drawable? = null
    @JvmField
    var iconUri: Uri? = null
    @JvmField
    var mainImage: Drawable? = null
    @JvmField
    var mainImageUri: Uri? = null
    @JvmField
    var starRating: Double? = null
    @JvmField
    var advertiser: String? = null
    @JvmField
    var store: String? = null
    @JvmField
    var price: String? = null
    @JvmField
    var hasVideoContent = false
    @JvmField
    var privacyUrl: String? = null
    /** The number of ratings as shown beside the stars, such as "12K". */
    @JvmField
    var reviewCount: String? = null
    @JvmField
    var mediaAspectRatio = 16f / 9f
    @JvmField
    var badgeText: String? = "Ad"
    @JvmField
    var iconSize = 120

    /** The network's ad-options view, which SdkHelpers.buildNativeView puts in the ad's top corner; null when the network has none. */
    abstract fun createAdView(context: Context): View?

    /**
     * Default binding does nothing; subclasses may throw NativeAdException when the view cannot be
     * bound.
     */
    @Throws(NativeAdException::class)
    open fun bindView(view: NativeAssetsView) {
    }

    override fun destroy() {
    }

    open fun createImageView(context: Context): View? {
        // Prefers the ready drawable over the URI; returns null when neither is set.
        return mainImage?.let { drawable ->
            val imageView = ImageView(context)
            imageView.setImageDrawable(drawable)
            imageView
        } ?: mainImageUri?.let { uri ->
            val imageView = ImageView(context)
            ImageLoader.load(uri, imageView)
            imageView
        }
    }

    private var contentAgent: MediationBannerAdBase? = null
    private var contentContext: Context? = null

    /** Keeps the agent (and its context) whose banner this content becomes. */
    fun setupContent(context: Context, agent: MediationBannerAdBase) {
        contentContext = context
        contentAgent = agent
    }

    /**
     * The bound view for the agent given to setupContent (null without one, or when binding
     * fails, which the agent is told as a load failure); [onLoaded] runs once the view is bound.
     */
    fun getContentView(onLoaded: () -> Unit): View? {
        val agent = contentAgent ?: return null
        try {
            val nativeView = NativeAssetsView((contentContext ?: agent.context).applicationContext)
            com.bumptech.glide.SdkHelpers.buildNativeView(nativeView, this, agent.size)
            nativeView.pendingAd = WeakReference(this)
            onLoaded()
            return nativeView
        } catch (e: Throwable) {
            agent.onAdFailedToLoad(e.message, 0)
            return null
        }
    }

    fun loadAd(agent: MediationAdBase, size: AdSize): NativeAssetsView? {
        try {
            // Uses the application context so the created view does not hold the agent's context.
            val context = agent.context.applicationContext

            val nativeView = NativeAssetsView(context)
            com.bumptech.glide.SdkHelpers.buildNativeView(nativeView, this, size)
            // Held weakly so the view does not keep this content alive.
            nativeView.pendingAd = WeakReference(this)

            agent.onAdLoaded()
            return nativeView
        } catch (e: Throwable) {
            agent.onAdFailedToLoad(e.message, 0)
            try {
                destroy()
            } catch (ignored: Throwable) {
                agent.warning("Destroy Native content failed: $ignored")
            }
            return null
        }
    }
}
