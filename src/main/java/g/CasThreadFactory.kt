/*
 * Creates daemon threads named CAS.AI-1, CAS.AI-2 and so on, at priority 4, one below normal, so
 * they never hold the process open.
 */
package g

import java.util.concurrent.ThreadFactory
import java.util.concurrent.atomic.AtomicInteger

/** Background threads of the SDK's pool. */
class CasThreadFactory : ThreadFactory {
    private val count = AtomicInteger()

    override fun newThread(task: Runnable): Thread =
        Thread(task, "CAS.AI-" + count.incrementAndGet()).apply {
            isDaemon = true
            priority = Thread.NORM_PRIORITY - 1
        }
}
