package ads

import android.content.Context
import kotlin.math.roundToInt

/**
 * Banner size in dp. Mode 0 is a fixed size, 2 an adaptive width (the screen width).
 */
class AdSize(val width: Int, val height: Int, val mode: Int) {

    /** The standard size that this size fits: leaderboard, medium rectangle or banner. */
    fun normalized(): AdSize = when {
        // MREC is tested first, so a size that fits both, such as 728 x 250, becomes MREC.
        height >= MREC.height && width >= MREC.width -> MREC
        height >= LEADERBOARD.height && width >= LEADERBOARD.width -> LEADERBOARD
        else -> BANNER
    }

    fun pixelWidth(context: Context): Int {
        val metrics = context.resources.displayMetrics
        // Adaptive mode, or a width of 0 or less, gives the full screen width in pixels. ADAPTIVE
        // meets both conditions.
        if (mode == 2 || width <= 0) return metrics.widthPixels
        // For example, 320 dp at density 2.75 gives 880 px.
        return (width * metrics.density).roundToInt()
    }

    fun pixelHeight(context: Context): Int =
        (height * context.resources.displayMetrics.density).roundToInt()

    fun widthPixels(context: Context): Int = pixelWidth(context)

    fun heightPixels(context: Context): Int = pixelHeight(context)

    override fun equals(other: Any?): Boolean =
        other is AdSize && other.width == width && other.height == height && other.mode == mode

    override fun hashCode(): Int = (width * 31 + height) * 31 + mode

    override fun toString(): String = if (mode == 2) "(Adaptive)" else "($width x $height)"

    companion object {
        @JvmField
        val BANNER = AdSize(320, 50, 0)

        @JvmField
        val MREC = AdSize(300, 250, 0)

        @JvmField
        val LEADERBOARD = AdSize(728, 90, 0)

        /** Screen-wide banner with the standard banner height. */
        @JvmField
        val ADAPTIVE = AdSize(0, 50, 2)

        @JvmField
        val DEFAULT = BANNER
    }
}
