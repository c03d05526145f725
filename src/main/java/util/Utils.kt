package util

import android.util.Log

object Utils {
    @JvmStatic
    fun roundToLong(value: Double): Long = Math.round(value)

    /** Logs an SDK error as "<prefix><cause>". */
    @JvmStatic
    fun logError(error: Throwable, prefix: String, cause: Throwable?) = e9.logError(error, prefix, cause)
}
