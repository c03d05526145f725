/*
 * Base container view that holds one mediated banner, loads it through the manager and shows it
 * while the view is visible. Loading goes through requestLoad and loadNextAd, which post a
 * background mediation task. That task hands its result to loadAd, which wraps the agent in a
 * BannerRefreshLoop and posts it to the main thread. updateAdVisibility runs on every visibility
 * change. It attaches the ad view, sends the first impression or resumes the ad, and restarts the
 * refresh loop; when the view is hidden, it hides the container. The `loading`, `loadStarted` and
 * `currentAd` fields together decide whether a size or manager change, or a new presentation,
 * starts another load.
 */
package com.velvovik.internal.impl

import android.content.Context
import android.os.SystemClock
import android.util.AttributeSet
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.BannerViewTask
import ads.AdError
import ads.AdSize
import ads.AdType
import ads.BannerAdListener
import ads.AdsInitializer
import com.applovin.impl.sdk.f0_2
import com.bumptech.glide.SdkHelpers
import com.velvovik.internal.content.BannerRefreshLoop
import com.velvovik.internal.lastpagead.LastPageAd
import com.velvovik.internal.mediation.AdController
import com.velvovik.internal.services.ServiceLocator
import com.velvovik.mediation.MediationAdBase
import com.velvovik.mediation.MediationBannerAdBase
import com.velvovik.sdk.base.TaskExecutor
import com.velvovik.sdk.nativead.NativeAssetsView
import d3.CAS
import logging.AdLog
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicBoolean

abstract class BannerViewBase(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int
) : ViewGroup(context, attrs, defStyleAttr) {

    /**
     * Lazily falls back to the global manager, but only if it is an AdsInitializerImpl. The setter
     * refuses to swap one non-null manager for another once an ad exists or loading has started. A
     * manager set for the first time triggers a load when autoload is on and nothing is loaded
     * yet.
     */
    open var manager: AdsInitializer? = null
        get() {
            if (field == null) {
                field = CAS.manager as? AdsInitializerImpl
            }
            return field
        }
        set(value) {
            if (field == value) return
            if (field != null) {
                if (this.currentAd != null || loadStarted.get()) {
                    val exception = Error("Changing the Mediation Manager after the ad has been loaded is not allowed")
                    Log.e("CAS.AI", "BannerView: ${exception.javaClass.name}", exception)
                    return
                }
            }
            field = value as? AdsInitializerImpl
            if (field != null) {
                if (this.currentAd == null && !loadStarted.get() && this.autoloadEnabled) {
                    if (ServiceLocator.isTestMode) {
                        AdLog.log(
                            Log.VERBOSE,
                            "BannerView$size",
                            ": Try load ad after Mediation manager changed"
                        )
                    }
                    requestLoad()
                }
            }
        }

    @Volatile
    open var refreshInterval: Int = -1
        get() {
            // An unset interval (-1) defers to the global setting, and a negative global value
            // becomes 30. For example, unset here with a global of -1 gives 30, while unset with a
            // global of 60 gives 60.
            return if (field < 0) CAS.settings.refreshInterval.let {
                if (it < 0) 30 else it
            }
            else field
        }
        set(value) {
            // Values below 5 are stored as 0, e.g. 4 becomes 0 and 5 stays 5. A set value is
            // therefore never negative; only the unset field (-1) defers to the global setting.
            field = if (value < 5) 0 else value
        }

    open var size: AdSize = AdSize.DEFAULT
        set(newSize) {
            // `size` here still reads the old value, so the comparison is old against new. A real
            // change drops the current ad with code 1001, and a reload follows when autoload is
            // on.
            val hasChanges = size != newSize
            field = newSize
            if (hasChanges) {
                handleLoadError(1001, this.autoloadEnabled)
            } else if (this.currentAd == null && !loadStarted.get() && this.autoloadEnabled) {
                if (ServiceLocator.isTestMode) {
                    AdLog.log(
                        Log.VERBOSE,
                        "BannerView$size",
                        ": Try load ad after Size changed"
                    )
                }
                requestLoad()
            }
        }

    open var adListener: BannerAdListener? = null

    open var autoloadEnabled = false

    var loading = false

    var windowVisible = false

    /**
     * It must be assigned before loadAd, the size setter or the manager setter reads it; otherwise
     * Kotlin throws UninitializedPropertyAccessException.
     */
    lateinit var loadStarted: AtomicBoolean
    var currentAd: BannerRefreshLoop? = null

    var gravity = Gravity.NO_GRAVITY
        set(value) {
            field = value
            requestLayout()
        }

    /**
     * It returns only the `loading` flag, which loadNextAd sets.
     */
    internal val inLoadedState: Boolean
        get() = loading

    fun handleLoadError(errorCode: Int, retry: Boolean) {
        // The `return` inside `also` leaves the whole method, so the direct reload below runs only
        // when there was no current ad. Otherwise the retry flag travels with the posted task.
        currentAd?.also {
            currentAd = null
            TaskExecutor.postMain(BannerViewTask(this, it, AdError(errorCode), retry, null, 8))
            return
        }
        if (retry) {
            if (ServiceLocator.isTestMode) {
                AdLog.log(
                    Log.VERBOSE,
                    "BannerView$size",
                    ": Try load ad after current ad destroyed"
                )
            }
            requestLoad()
        }
    }

    @Throws(Exception::class)
    fun loadAd(agent: MediationAdBase, controller: AdController) {
        // Both checks throw before loadStarted is touched, so a rejected agent does not count as a
        // started load.
        if (agent !is MediationBannerAdBase) {
            throw Exception("Loaded Agent is not Banner")
        }
        agent.getView() ?: throw Exception("Ad View is Null")

        // A last page ad is skipped once loading has already started
        if (loadStarted.getAndSet(true) && agent is LastPageAd) {
            return
        }

        val newAd = BannerRefreshLoop(agent, controller)
        val container = newAd.containerRef
        // The container keeps only a weak reference back to this view, so holding the ad does not
        // keep a detached view alive.
        container.viewRef = WeakReference(this)
        TaskExecutor.postMain(BannerViewTask(this, null, null, false, newAd, 7))
    }

    fun loadNextAd() {
        // When no AdsInitializerImpl is available it returns before setting `loading`, so a later
        // requestLoad can still try.
        val loader = manager as? AdsInitializerImpl ?: return
        loading = true
        if (ServiceLocator.isTestMode) {
            AdLog.log(
                Log.VERBOSE,
                "BannerView$size",
                ": Load next ad"
            )
        }
        TaskExecutor.postBackground(MediationTask(loader, 11.toByte(), this, currentAd, 0))
    }

    fun requestLoad() {
        // The guard applies only here. Direct callers of loadNextAd, such as updateAdVisibility
        // when banners are disabled, post a new task even while loading.
        if (loading) {
            if (ServiceLocator.isTestMode) {
                AdLog.log(
                    Log.VERBOSE,
                    "BannerView$size",
                    ": Already loading"
                )
            }
        } else {
            loadNextAd()
        }
    }

    fun updateAdVisibility() {
        val runningAd = currentAd
        // Both the window flag and isShown must hold. isShown also requires every ancestor to be
        // visible and attached.
        if (windowVisible && isShown) {
            val manager = manager
            if (manager != null) {
                // While the manager has banners disabled, the current ad is not shown; a load is
                // only requested when autoload is on.
                if (!manager.isEnabled(AdType.Banner)) {
                    if (this.autoloadEnabled) loadNextAd()
                    return
                }
            }
            if (runningAd != null) {
                val ad = runningAd.agent
                var thrownError: Throwable? = null
                var newView: View?
                try {
                    newView = ad.getView()
                    if (newView == null) throw NullPointerException("Ad View is Null")
                    val isAttached = newView.parent === this

                    // When the ad view is already this view's child, only the refresh loop is
                    // resumed. getAndSet makes repeated visibility events post the loop at most
                    // once.
                    if (isAttached) {
                        if (!runningAd.refreshActive.getAndSet(true)) {
                            ad.log("Refresh loop resumed", true)
                            TaskExecutor.postBackgroundDelayed(1000, runningAd)
                        }
                        return
                    }

                    // The view is detached from any previous parent before being added, since
                    // addView fails for a view that still has a parent.
                    SdkHelpers.detachFromParent(newView)
                    try {
                        removeAllViews()
                    } catch (e: Throwable) {
                        ad.warning("Remove all child: $e")
                    }

                    // Assign pending NativeAd if applicable
                    if (newView is NativeAssetsView) {
                        val pending = newView.pendingAd?.get()
                        if (pending != null) {
                            newView.setNativeAd(pending)
                            newView.pendingAd = null
                        }
                    }

                    newView.visibility = View.VISIBLE
                    this.addView(newView)

                    // Bit 0 of impressionSent marks an ad already shown. A re-shown ad is only
                    // resumed, while a first show creates it, tracks the impression and records
                    // the banner time.
                    if (runningAd.impressionSent and 1 == 1) {
                        // Shown ad again
                        ad.resume()
                        ad.log("Shown ads")
                    } else {
                        ad.create()
                        ad.resume()
                        runningAd.trackShown(ad)
                        ServiceLocator.lastBannerTime = SystemClock.elapsedRealtime()
                        runningAd.logEvent("TryShow", ad)
                    }

                    // Resume refresh loop
                    if (!runningAd.refreshActive.getAndSet(true)) {
                        ad.log("Refresh loop resumed", true)
                        TaskExecutor.postBackgroundDelayed(1000, runningAd)
                    }
                } catch (e: IllegalStateException) {
                    ad.onAdFailedToLoad(e.message, 1001, 1000)
                    return
                } catch (e: Throwable) {
                    thrownError = e
                }

                thrownError?.let {
                    TaskExecutor.postBackground(f0_2(24, runningAd, it))
                }
                return
            }
            if (this.autoloadEnabled) {
                if (ServiceLocator.isTestMode) {
                    AdLog.log(
                        Log.VERBOSE,
                        "BannerView$size",
                        ": Try load ad after container view presented but Ad not ready"
                    )
                }
                requestLoad()
            }
        } else {
            // Hiding covers both the window becoming invisible and the view or an ancestor being
            // hidden.
            runningAd?.hideContainer(this)
        }
    }

    final override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // Only the first child is laid out, at its measured size, so any further children are not
        // positioned.
        val child = getChildAt(0)
        if (child == null || child.visibility == GONE) return

        val childWidth = child.measuredWidth
        val childHeight = child.measuredHeight

        val left: Int
        val top: Int

        when (gravity and Gravity.VERTICAL_GRAVITY_MASK) {
            Gravity.CENTER_VERTICAL -> {
                // Worked example: t=0, b=200, padding 10 and 10, child height 50 gives top = 10 +
                // (200-20-50)/2 = 75. maxOf keeps a child taller than the space at the top
                // padding.
                top = paddingTop + maxOf(0, b - t - paddingTop - paddingBottom - childHeight) / 2
            }
            Gravity.BOTTOM -> {
                top = b - t - paddingBottom - childHeight
            }
            else /* Gravity.TOP */ -> {
                top = paddingTop
            }
        }

        when (gravity and Gravity.HORIZONTAL_GRAVITY_MASK) {
            Gravity.CENTER_HORIZONTAL -> {
                // Horizontal centring uses the same formula as vertical centring, with the left
                // and right padding.
                left = paddingLeft + maxOf(0, r - l - paddingLeft - paddingRight - childWidth) / 2
            }
            Gravity.RIGHT -> {
                left = r - l - paddingRight - childWidth
            }
            else /* Gravity.LEFT */ -> {
                left = paddingLeft
            }
        }

        child.layout(left, top, left + childWidth, top + childHeight)
    }

    final override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val child = getChildAt(0)
        var childWidth: Int
        var childHeight: Int
        if (child == null || child.visibility == GONE) {
            // If no child is visible, just use the ad size
            val adSize = this.size
            childHeight = adSize.heightPixels(context)
            childWidth = adSize.widthPixels(context)
        } else {
            measureChild(child, widthMeasureSpec, heightMeasureSpec)
            childWidth = child.measuredWidth
            childHeight = child.measuredHeight
        }

        // Now report the size
        setMeasuredDimension(
            View.resolveSize(maxOf(childWidth, suggestedMinimumWidth), widthMeasureSpec),
            View.resolveSize(maxOf(childHeight, suggestedMinimumHeight), heightMeasureSpec)
        )
    }

    final override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        updateAdVisibility()
    }

    final override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        // The window flag is stored before the check, since updateAdVisibility reads it.
        windowVisible = visibility == View.VISIBLE
        updateAdVisibility()
    }

    override fun setAlpha(alpha: Float) {
        // super is never called, so the view's alpha stays unchanged and the value passed in is
        // discarded.
        Log.w("CAS.AI", "The Banner Ad View does not support changing alpha")
    }
}
