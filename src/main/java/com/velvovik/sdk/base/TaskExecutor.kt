/*
 * Gathers the SDK's ways to run work: a four-thread pool, the main looper and one background
 * HandlerThread named CASHandler. All of these are created once, when the object is first used.
 * Most post, run and schedule methods are thin aliases that end in postMainDelayed or in the
 * background handler's postCancelable. runOnMainThread and runOnMainAndWait first check the
 * calling looper, so callers already on the main thread run the work inline.
 */
package com.velvovik.sdk.base

import android.os.HandlerThread
import android.os.Looper
import androidx.loader.content.CasHandler
import com.velvovik.internal.impl.MediationTask
import g.CasThreadFactory
import java.util.concurrent.FutureTask
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

object TaskExecutor {

    /**
     * Core and maximum size are both 4 and the queue is unbounded, so extra tasks wait in the
     * queue instead of adding threads.
     */
    val executor = ThreadPoolExecutor(
        4, 4,
        5L, TimeUnit.SECONDS,
        LinkedBlockingQueue(),
        CasThreadFactory()
    )

    val mainHandler: CasHandler
    val backgroundHandler: CasHandler

    init {
        // Lets even the core threads stop after 5 idle seconds, so an idle pool holds no threads.
        executor.allowCoreThreadTimeOut(true)
        val backgroundThread = HandlerThread("CASHandler")
        // The thread must be started before its looper is read, because an unstarted HandlerThread
        // returns a null looper.
        backgroundThread.start()
        mainHandler = CasHandler(Looper.getMainLooper())
        backgroundHandler = CasHandler(backgroundThread.looper)
    }

    internal fun runOnMainAndWait(timeoutSeconds: Long, task: MediationTask) {
        // Running inline on the main thread avoids a deadlock: posting and then blocking would
        // stall the very looper that has to run the task.
        if (mainHandler.looper == Looper.myLooper()) {
            task.call()
        } else {
            val futureTask = FutureTask(task)
            mainHandler.post(futureTask)
            // A timeout of 0 means waiting without limit. Otherwise get throws TimeoutException
            // after the given seconds, and a failure inside the task comes back as
            // ExecutionException.
            if (timeoutSeconds == 0L) futureTask.get()
            else futureTask.get(timeoutSeconds, TimeUnit.SECONDS)
        }
    }

    @JvmStatic
    fun postMainDelayed(delay: Int, action: Runnable): CancelableTask {
        return mainHandler.postCancelable(delay, action)
    }

    fun postMain(action: Runnable) {
        // Drops the returned CancelableTask, so the caller cannot cancel this post.
        mainHandler.postCancelable(0, action)
    }

    fun postBackgroundDelayed(delay: Int, action: Runnable): CancelableTask {
        return backgroundHandler.postCancelable(delay, action)
    }

    fun postBackground(action: Runnable) {
        // Unlike postBackgroundNow, this uses the handler's plain post rather than postCancelable.
        backgroundHandler.post(action)
    }

    fun postBackgroundNow(action: Runnable) {
        backgroundHandler.postCancelable(0, action)
    }

    val backgroundExecutor: ThreadPoolExecutor get() = executor

    fun execute(action: Runnable) = executor.execute(action)

    fun postOnMainThread(action: Runnable) = postMain(action)

    /** Runs the action at once on the main thread, else posts it there. */
    fun runOnMainThread(action: Runnable) {
        if (mainHandler.looper == Looper.myLooper()) action.run() else postMain(action)
    }

    fun runInBackground(action: Runnable) = postBackgroundNow(action)

    /**
     * toInt keeps only the low 32 bits. Values up to Int.MAX_VALUE pass through unchanged, while
     * 4_294_967_296 becomes 0.
     */
    fun postDelayed(delay: Long, action: Runnable): CancelableTask = postMainDelayed(delay.toInt(), action)

    fun postDelayed(delay: Int, action: Runnable): CancelableTask = postMainDelayed(delay, action)

    fun runDelayed(delay: Int, action: Runnable): CancelableTask = postMainDelayed(delay, action)

    fun schedule(delay: Int, action: Runnable): CancelableTask = postMainDelayed(delay, action)

    /** Posts the timeout on the background thread; the timeout keeps the handler to cancel from. */
    fun scheduleTimeout(delay: Int, timeout: TimeoutRunnable) {
        // The handler is attached before the post, so it is already set by the time the timeout
        // can run.
        timeout.attachHandler(backgroundHandler)
        backgroundHandler.postDelayed(timeout, delay.toLong())
    }
}
