/*
 * Forwards to AdLog.log, which prints tag plus message under CAS.AI.
 */
package logging

object Logs {
    @JvmStatic
    fun println(priority: Int, tag: String, message: String) = AdLog.log(priority, tag, message)
}
