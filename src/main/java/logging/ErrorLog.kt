/*
 * Forwards to e9.logError, which logs the prefix plus cause, or error.
 */
package logging

object ErrorLog {
    @JvmStatic
    fun logError(error: Throwable, prefix: String, cause: Throwable?) = e9.logError(error, prefix, cause)
}
