/*
 * Tracks one placement's request state for mediation: a numeric statusCode, the last error text,
 * and lastRequestTime, which holds the request start while loading and, after a failure, the time
 * before which no retry is allowed. beginRequest marks the unit Loading, onRequestFailed maps
 * error types to statuses and delays through setErrorDelay, and isRequestAllowed then gates the
 * next request on both. toggleIgnoreMode moves between ignore states and normal ones, then hands
 * the unit back to the manager, which is held only through a weak reference.
 */
package com.velvovik.mediation

import ads.AdInfo
import ads.AdSettings
import ads.AdType
import com.velvovik.internal.mediation.MediationManager
import com.velvovik.internal.mediation.MediationNetworkInfo
import com.velvovik.internal.services.ServiceLocator
import d3.CAS
import app.adapters.WeakRefHolder
import org.json.JSONException
import java.lang.ref.WeakReference

abstract class AdRequestBase(
    placementId: String,
    networkInfo: NetworkInfo
) : AdInfo {

    var networkInfo = networkInfo
    /**
     * Epoch milliseconds, with 0 meaning unset; after a delayed failure it lies in the future and
     * blocks isRequestAllowed until then.
     */
    internal var lastRequestTime = 0L
    var placementId = placementId

    // 71, 72 and 73 are the ignore mode states
    var statusCode = 0
        internal set
    /**
     * Backoff used when setErrorDelay gets a negative delay; a positive delay resets it from the
     * settings.
     */
    internal var errorDelay = com.bumptech.glide.SdkHelpers.retryDelay(CAS.settings)

    final override var creativeIdentifier: String? = null

    private val managerRef = WeakRefHolder(null, 11)

    final override var priceAccuracy = 0

    val lifetimeRevenue: Double
        get() = ServiceLocator.totalRevenueMicros / 1E06

    val contextService: ContextService
        get() = ServiceLocator.contextService

    val impressionDepth: Int
        get() = ServiceLocator.impressionDepth

    val privacySettings: PrivacySettings
        get() = ServiceLocator.privacySettings

    val userID: String
        get() = ServiceLocator.userId

    override val adType: AdType
        get() = getManager()?.getFormat() ?: AdType.None

    val adSettings: AdSettings
        get() = CAS.settings

    override val network: String
        get() = (networkInfo as MediationNetworkInfo).getNetworkName()

    override val identifier: String
        get() = placementId

    internal val lastResponseTime: Long
        get() {
            val begin = lastRequestTime
            return if (begin > 0) System.currentTimeMillis() - begin else 0
        }

    var error = ""

    /** The request ended in a failure (a status from 30 Internal error to 52 Init failed). */
    val isFailed: Boolean
        get() = statusCode in 30..52

    val status: String
        get() = when (statusCode) {
            1 -> "Pending"
            2 -> "Loading"
            30 -> "Internal error"
            32 -> "No internet connection detected"
            33 -> "No Fill"
            35 -> "Reached cap for user"
            36 -> "Invalid configuration"
            40 -> "Timeout"
            41 -> "Below Floor"
            51 -> "Not supported"
            52 -> "Init failed"
            71, 72, 73 -> "Ignored"
            else -> ""
        }

    /**
     * Milliseconds until the penalty stamped in lastRequestTime ends, e.g. 10000 right after a 10
     * s delay; -1 once it has passed or when unset.
     */
    val penaltyTimeLeft: Int
        get() {
            val begin = lastRequestTime
            if (begin > 0) {
                val result = (begin - System.currentTimeMillis())
                if (result >= 0) return result.toInt()
            }
            return -1
        }

    @Throws(JSONException::class)
    open fun beginRequest() {
        error = ""
        statusCode = 2
        lastRequestTime = System.currentTimeMillis()
    }

    /**
     * Status 71 survives every branch; only the error text and timing change then.
     */
    internal open fun setErrorDelay(
        error: String,
        statusCode: Int,
        delayMillis: Int
    ) {
        // Zero delay returns the unit to idle with no penalty, so it can be requested at once.
        if (delayMillis == 0) {
            if (this.statusCode != 71) {
                this.error = error
                this.statusCode = 0
            }
            lastRequestTime = 0
            return
        }
        this.error = error
        if (this.statusCode != 71) {
            this.statusCode = statusCode
        }
        if (delayMillis < 0) {
            val currentTime = System.currentTimeMillis()
            val delay = errorDelay
            lastRequestTime = currentTime + delay
            // Grow the delay by a third on each failure, capped
            errorDelay = minOf(delay / 3 + delay, 500_000)
            return
        }
        lastRequestTime = System.currentTimeMillis() + delayMillis
        errorDelay = com.bumptech.glide.SdkHelpers.retryDelay(CAS.settings)
    }

    open fun onRequestFailed(
        error: String,
        errorType: Int,
        delayMillis: Int
    ) {
        // Error type 3 becomes status 33 (No Fill) with the caller's delay; types above 6, other
        // than 1001 and 1004, fall back to 30.
        when (errorType) {
            2 ->
                setErrorDelay(error, 32, 10_000)

            6 ->
                setErrorDelay(error, 36, 500_000)

            1001 ->
                setErrorDelay(error, 0, 0)

            1004 ->
                setErrorDelay(error, 35, 500_000)

            else ->
                if (errorType <= 6) {
                    setErrorDelay(error, 30 + errorType, delayMillis)
                } else {
                    setErrorDelay(error, 30, delayMillis)
                }
        }
    }

    internal open fun onRequestTimeout() {
        // Status 40 keeps isRequestAllowed false until another call changes the status.
        if (statusCode != 71) statusCode = 40
    }

    internal open fun isRequestAllowed(): Boolean {
        // Statuses from 40 up (timeout, below floor, unsupported, init failed, ignored) block
        // regardless of time.
        return statusCode < 40 && lastRequestTime < System.currentTimeMillis()
    }

    open fun toggleIgnoreMode() {
        // 1 and 3 swap with 71 and 73; 72 leaves through setErrorDelay, which sets status 0 and
        // clears the time; anything else becomes 72.
        when (statusCode) {
            1 -> statusCode = 71
            3 -> statusCode = 73
            71 -> statusCode = 1
            72 -> setErrorDelay("", 0, 0)
            73 -> statusCode = 3
            else -> statusCode = 72
        }
        getManager()?.releaseUnit(this)
    }

    open fun getAdUnitId(): String {
        return placementId
    }

    open fun disposeAd() {
        creativeIdentifier = null
        // Only status 3 drops back to 0; other statuses are kept.
        if (statusCode == 3) {
            statusCode = 0
        }
    }

    fun isDemo(): Boolean {
        return ServiceLocator.isDemo
    }

    fun getVersionInfo(): String {
        // Any Throwable, or no matching module, yields an empty string.
        return try {
            ServiceLocator.moduleManager.findByName(network)?.getAdapterVersion() ?: ""
        } catch (e: Throwable) {
            ""
        }
    }

    var manager: MediationManager?
        get() = getManager()
        set(value) = setManager(value)

    internal fun getManager(): MediationManager? {
        // Null when no manager was set or it has been collected.
        return (managerRef.ref as WeakReference<*>?)?.get() as MediationManager?
    }

    internal fun setManager(value: MediationManager?) {
        managerRef.ref = if (value != null) WeakReference(value) else null
    }
}
