// Stand-in for activity 1.7's ReportFullyDrawnExecutor (not in activity 1.6): holds the one task to run on the next frame.
package androidx.activity

class m_2 {
    @JvmField
    var runnable: Runnable? = null
}
