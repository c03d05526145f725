/*
 * A FrameLayout that routes its content into an inner contentLayer, so that the layer can later be
 * wrapped in another layout. The layer is added as the first child when the view is built. addView
 * then sends every later child into the layer, unless the view itself is empty. wrapInLayout moves
 * the layer inside a given layout and makes that layout the only direct child. removeAllViews
 * empties the layer and restores it as a direct child if it had been wrapped. WRAP_CONTENT layout
 * params are logged as an error but still applied.
 */
package com.velvovik.internal.impl

import android.content.Context
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.activity.d_2
import com.bumptech.glide.SdkHelpers
import com.velvovik.sdk.base.TaskExecutor
import com.velvovik.sdk.nativead.NativeAd
import java.lang.ref.WeakReference

abstract class NativeViewContainer(context: Context) : FrameLayout(context) {

    companion object {

        const val DEFAULT_VALUE = 0

    }

    @Suppress("LeakingThis", "CanBeParameter")
    val contentLayer = FrameLayout(context)

    internal var pendingAd: WeakReference<NativeAd>? = null

    init {
        super.addView(contentLayer)
    }

    fun wrapInLayout(layout: FrameLayout) {
        // The new wrapper and the layer are both detached first, because addView fails for a view
        // that still has a parent. Old direct children and the click listener are cleared before
        // the layer is moved in.
        SdkHelpers.detachFromParent(layout)
        setOnClickListener(null)
        super.removeAllViews()
        SdkHelpers.detachFromParent(contentLayer)
        layout.addView(contentLayer, -1, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        super.addView(layout, -1, generateDefaultLayoutParams())
    }

    final override fun addView(view: View, index: Int, params: ViewGroup.LayoutParams) {
        // super.addView from init and from wrapInLayout skips this override. Calls through it put
        // the layer, or the first child of an empty view, directly here, and send everything else
        // into the layer.
        if (super.getChildCount() == 0 || view == contentLayer) {
            super.addView(view, index, params)
        } else {
            contentLayer.addView(view, index, params)
        }
    }

    final override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // A task is posted 2000 ms after each attach to the window.
        TaskExecutor.postMainDelayed(2000, d_2(this, 29))
    }

    final override fun removeAllViews() {
        setOnClickListener(null)
        contentLayer.removeAllViews()
        // If the layer is no longer a direct child (it was wrapped), the wrapper is dropped and
        // the layer is re-added directly. Re-adding goes through addView, which places the layer
        // itself at the top level.
        if (indexOfChild(contentLayer) < 0) {
            super.removeAllViews()
            SdkHelpers.detachFromParent(contentLayer)
            addView(contentLayer, -1, generateDefaultLayoutParams())
        }
    }

    final override fun removeView(view: View) {
        if (view == contentLayer) {
            // A layer without a ViewGroup parent is ignored. When the layer sits inside a wrapper,
            // it is removed from that wrapper, and the wrapper is removed from this view.
            val parent = view.parent as? ViewGroup ?: return
            if (parent === this) {
                super.removeView(view)
            } else {
                parent.removeView(view)
                super.removeView(parent)
            }
        } else {
            contentLayer.removeView(view)
        }
    }

    override fun setLayoutParams(params: ViewGroup.LayoutParams?) {
        // Only a warning is logged with a stack trace, and the params are still applied below.
        if (params != null && (params.height == ViewGroup.LayoutParams.WRAP_CONTENT
                    || params.width == ViewGroup.LayoutParams.WRAP_CONTENT)
        ) {
            val exception = Error()
            Log.e(
                "CAS.AI",
                "Native View does not support LayoutParams.WRAP_CONTENT size.: ${exception.javaClass.name}",
                exception
            )
        }
        super.setLayoutParams(params)
    }
}
