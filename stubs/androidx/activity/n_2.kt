// Stand-in for activity 1.7's FullyDrawnReporter (not in activity 1.6): reports fully drawn once no reporter is left.
package androidx.activity

class n_2(private val reportFullyDrawn: Runnable) {
    @JvmField
    var reporterCount = 0
    @JvmField
    var reportPosted = false
    @JvmField
    var reportedFullyDrawn = false

    companion object {
        @JvmStatic
        fun a(reporter: n_2) {
            synchronized(reporter) {
                reporter.reportPosted = false
                if (reporter.reporterCount == 0 && !reporter.reportedFullyDrawn) {
                    reporter.reportFullyDrawn.run()
                    reporter.reportedFullyDrawn = true
                }
            }
        }
    }
}
