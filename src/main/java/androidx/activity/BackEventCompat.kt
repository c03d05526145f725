package androidx.activity

import android.window.BackEvent

/**
 * Compat version for
 * [android.window.BackEvent][BackEvent].
 */
class BackEventCompat public constructor(backEvent: BackEvent) {
    /**
     * X location of the touch point of this [BackEvent].
     */
    public val touchX: Float

    /**
     * Y location of the touch point of this [BackEvent].
     */
    public val touchY: Float

    /**
     * Progress of the back swipe.
     */
    public val progress: Float

    /**
     * Edge of the screen the [BackEvent] started from.
     */
    public val swipeEdge: Int

    /**
     * All four values are read once here, so this object keeps a snapshot of the event at the
     * moment it was wrapped.
     */
    init {
        touchX = a_2.INSTANCE.touchX(backEvent)
        touchY = a_2.INSTANCE.touchY(backEvent)
        progress = a_2.INSTANCE.progress(backEvent)
        swipeEdge = a_2.INSTANCE.swipeEdge(backEvent)
    }

    /**
     * Returns a string representation of the object.
     */
    override fun toString(): String {
        // Produces e.g. "BackEventCompat{touchX=10.0, touchY=20.0, progress=0.5, swipeEdge=0}".
        return StringBuilder("BackEventCompat{")
            .append("touchX=").append(touchX)
            .append(", touchY=").append(touchY)
            .append(", progress=").append(progress)
            .append(", swipeEdge=").append(swipeEdge)
            .append("}")
            .toString()
    }
}
