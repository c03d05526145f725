/*
 * Wraps one loaded Mintegral Campaign as NativeAdContent. The init block copies the campaign's
 * texts, rating, images and video flag into the content fields, and the view methods build an
 * AdChoices view and a cached media view from the campaign. bindView registers the clickable views
 * with the bidding handler and records them, so that destroy can unregister them before it
 * releases the bid. After destroy, the view builders return null and bindView throws.
 */
package com.velvovik.adapters.mintegral

import android.content.Context
import android.net.Uri
import android.view.View
import com.velvovik.mediation.NativeAdContent
import com.velvovik.sdk.nativead.NativeAssetsView
import com.mbridge.msdk.foundation.entity.CampaignEx
import com.mbridge.msdk.nativex.view.MBMediaView
import com.mbridge.msdk.out.Campaign
import com.mbridge.msdk.out.MBBidNativeHandler
import com.mbridge.msdk.out.OnMBMediaViewListener
import com.mbridge.msdk.widget.MBAdChoice

internal class MintegralNativeAd(
    ad: Campaign,
    private var nativeHandler: MBBidNativeHandler?,
    mediaViewListener: MintegralNativeLoader
) : NativeAdContent() {

    private val mediaViewListener: OnMBMediaViewListener = mediaViewListener

    private var campaign: Campaign? = ad

    private var mediaView: MBMediaView? = null

    private var clickableViews: ArrayList<View>? = null

    init {
        title = ad.appName
        body = ad.appDesc
        callToAction = ad.adCall
        starRating = ad.rating

        // Counts under 1000 give no text. Larger counts are shortened by integer division: 1500
        // gives "1K", 999999 gives "999K" and 2500000 gives "2M".
        reviewCount = ad.numberRating.let {
            if (it < 1000) null
            else "${if (it < 1000000) "${it / 1000}K" else "${it / 1000000}M"}"
        }
        badgeText = null

        icon = ad.iconDrawable
        ad.iconUrl?.let {
            // A blank URL or the literal text "null" is skipped, which leaves iconUri unset.
            if (it.trim().isNotEmpty() && it != "null") {
                iconUri = Uri.parse(ad.iconUrl)
            }
        }
        mainImage = ad.bigDrawable
        ad.imageUrl?.let {
            // Only an empty URL is skipped here, a looser check than the one for the icon.
            if (it.isNotEmpty()) {
                mainImageUri = Uri.parse(ad.imageUrl)
            }
        }

        // Campaigns other than CampaignEx are treated as having video
        hasVideoContent = ad !is CampaignEx || ad.videoUrlEncode?.let {
            // A CampaignEx counts as video only when its encoded video URL is non-blank and not
            // the literal "null". A null URL gives false.
            it.trim().isNotEmpty() && it != "null"
        } ?: false

        if (!ad.packageName.isNullOrEmpty()) store = "Google Play"
        iconSize = 0
    }

    /**
     * Views are unregistered only if bindView ran and the campaign is still held. The handler is
     * then released and its listener cleared, and every reference is dropped.
     */
    override fun destroy() {
        nativeHandler?.let { adHandler ->
            clickableViews?.let { views ->
                campaign?.let { adData -> adHandler.unregisterView(null, views, adData) }
            }
            adHandler.bidRelease()
            adHandler.setAdListener(null)
        }
        nativeHandler = null
        mediaView?.destory()
        mediaView = null
        clickableViews = null
        campaign = null
    }

    override fun createAdView(context: Context): View? {
        val ad = campaign ?: return null
        return MBAdChoice(context).apply {
            setCampaign(ad)
        }
    }

    override fun createImageView(context: Context): View? {
        val ad = campaign ?: return null
        // The media view is built once and reused on later calls. Its sound starts off and its
        // events go to the loader.
        return mediaView ?: MBMediaView(context).apply {
            setVideoSoundOnOff(false)
            setNativeAd(ad)
            setOnMediaViewListener(mediaViewListener)
        }.also { mediaView = it }
    }

    override fun bindView(view: NativeAssetsView) {
        val ad = campaign
        val handler = nativeHandler
        // After destroy there is no campaign or handler, so binding fails with
        // UnsupportedOperationException.
        if (ad == null || handler == null) throw UnsupportedOperationException()
        val views = view.clickableViews
        clickableViews = views
        handler.registerView(view, views, ad)
    }
}
