// Stand-in for lifecycle-process's ProcessLifecycleOwner counters (private there): started (b) and resumed (c)
// activities, whether pause (d) and stop (e) were sent, and the process lifecycle (g).
package androidx.lifecycle

class k0_2 : LifecycleOwner {
    @JvmField
    var b = 0
    @JvmField
    var c = 0
    @JvmField
    var d = true
    @JvmField
    var e = true
    @JvmField
    val g = LifecycleRegistry(this)

    override fun getLifecycle(): Lifecycle = g
}
