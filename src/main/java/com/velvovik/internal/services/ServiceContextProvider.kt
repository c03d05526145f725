/*
 * Holds the Application and a weak reference to the latest created or resumed Activity, learned by
 * registering itself for lifecycle callbacks on the Application found from the constructor's
 * context. runOnResume queues tasks while the app is paused or has no live activity. The next
 * onActivityResumed runs them on the thread that delivers that callback. paused becomes true on
 * any pause and false on any resume.
 */
package com.velvovik.internal.services

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import com.velvovik.mediation.ContextService
import java.lang.ref.WeakReference

/**
 * The SDK's context service: the Application, and the current Activity tracked through the
 * activity lifecycle callbacks.
 */
class ServiceContextProvider(context: Context?) : ContextService, Application.ActivityLifecycleCallbacks {

    @get:JvmName("applicationOrNull")
    var application: Application? = null
        private set

    @get:JvmName("contextOrNull")
    var context: Context? = context?.applicationContext ?: context
        private set

    /**
     * Weak, so a finished Activity is not kept alive by this provider.
     */
    private var activityRef: WeakReference<Activity>? = null

    /** True from an activity's pause until an activity resumes. */
    @Volatile
    var paused = false
        private set

    private val resumeQueue = ArrayList<Runnable>()

    init {
        if (context != null) attach(context)
    }

    private fun attach(context: Context) {
        if (context is Activity) activityRef = WeakReference(context)
        // The Application comes from applicationContext, or from the context itself when it is an
        // Application.
        val app = (context.applicationContext ?: context) as? Application ?: context as? Application
        // The null check registers the callbacks once, so later attach calls cannot add them
        // twice.
        if (app != null && application == null) {
            application = app
            this.context = app
            app.registerActivityLifecycleCallbacks(this)
        }
    }

    override fun getApplication(): Application =
        application ?: throw IllegalStateException("Application context is not set")

    override fun getContext(): Context =
        context ?: throw IllegalStateException("Context is not set")

    fun requireContext(): Context = getContext()

    override fun currentActivity(): Activity? = activityRef?.get()

    fun findActivity(): Activity? = currentActivity()

    override val activity: Activity?
        get() = currentActivity()

    override val activityOrNull: Activity?
        get() = currentActivity()

    /** Runs the task when an activity resumes; false when an activity is already resumed. */
    fun runOnResume(task: Runnable): Boolean {
        synchronized(resumeQueue) {
            // Example: not paused and the activity is alive, so it returns false and queues
            // nothing; the caller must run the task itself.
            if (!paused && activityRef?.get() != null) return false
            resumeQueue.add(task)
        }
        return true
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        activityRef = WeakReference(activity)
    }

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityResumed(activity: Activity) {
        activityRef = WeakReference(activity)
        paused = false
        // Copying and clearing under the lock, then running outside it, keeps the lock free while
        // tasks run.
        val tasks = synchronized(resumeQueue) {
            ArrayList(resumeQueue).also { resumeQueue.clear() }
        }
        for (task in tasks) task.run()
    }

    override fun onActivityPaused(activity: Activity) {
        paused = true
    }

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {
        // Only the tracked activity is cleared, so destroying an older activity after a newer one
        // resumed keeps the newer reference.
        if (activityRef?.get() === activity) activityRef = null
    }
}
