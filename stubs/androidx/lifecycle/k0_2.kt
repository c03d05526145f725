// Stand-in for lifecycle-process's ProcessLifecycleOwner counters (private there): started and resumed
// activities, whether pause and stop were sent, and the process lifecycle.
package androidx.lifecycle

class k0_2 : LifecycleOwner {
    @JvmField
    var startedCounter = 0
    @JvmField
    var resumedCounter = 0
    @JvmField
    var pauseSent = true
    @JvmField
    var stopSent = true
    @JvmField
    val registry = LifecycleRegistry(this)

    override fun getLifecycle(): Lifecycle = registry
}
