/*
 * The same forwarding as ErrorLog: logs the prefix followed by cause, or error when cause is null.
 */
package logging

object ErrorLogger {
    @JvmStatic
    fun log(error: Throwable, prefix: String, cause: Throwable?) = e9.logError(error, prefix, cause)
}
