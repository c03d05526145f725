package ads

/** The public mediation manager. */
interface AdsInitializer {
    fun getManagerId(): String

    fun isEnabled(type: AdType): Boolean
}

/** The global ad settings (implemented by com.velvovik.internal.impl.AdsSettingsImpl). */
interface AdSettings {
    /** Seconds between banner refreshes; negative means not set (30). */
    val bannerRefreshInterval: Int

    /** Seconds between interstitial impressions; negative means not set. */
    val interstitialInterval: Int

    /** Loading mode; 5 is manual loading, negative means not set. */
    val loadingMode: Int

    val testDeviceIDs: Set<String>
}

/** Source name of a settings holder. */
interface AdsConfig {
    fun getSourceName(): String
}

/** Public base of the app-open ad. */
abstract class AdBase

/** The house "Last Page" ad content; shown only with a non-empty destination URL. */
open class LastPageAdContent {
    /**
     * Every field starts as empty text rather than null, so readers test for empty text.
     */
    var headline: String = ""
    var adText: String = ""
    /**
     * When the URL is left empty, which is the default, the content is not shown.
     */
    var destinationUrl: String = ""
    var imageUrl: String = ""
    var iconUrl: String = ""
}
