/*
 * A Handler whose posts return a cancelable task. The task keeps the handler it was posted to, and
 * running, cancelling and isActive all work through that one field.
 */
package androidx.loader.content

import android.os.Handler
import android.os.Looper
import com.velvovik.sdk.base.CancelableTask

/** The SDK's Handler: posts that can be cancelled through the returned task. */
class CasHandler(looper: Looper) : Handler(looper) {

    private class Task(private val action: Runnable) : CancelableTask {
        @Volatile
        private var handler: Handler? = null

        override fun run() {
            // A task cancelled after it was dequeued finds a null handler and skips its action.
            // Clearing the field before the action runs makes each post run at most once and
            // reports the task inactive while it runs.
            if (handler == null) return
            handler = null
            action.run()
        }

        override fun cancel() {
            handler?.removeCallbacks(this)
            handler = null
        }

        override fun isActive(): Boolean = handler != null

        override fun postTo(mainThread: Handler) {
            handler = mainThread
            mainThread.post(this)
        }

        fun postDelayed(target: Handler, delay: Int) {
            handler = target
            // A delay of 0 or less posts at once.
            if (delay > 0) target.postDelayed(this, delay.toLong()) else target.post(this)
        }
    }

    /** Posts the action after [delay] ms (at once for 0). */
    fun postCancelable(delay: Int, action: Runnable): CancelableTask =
        Task(action).also { it.postDelayed(this, delay) }
}
