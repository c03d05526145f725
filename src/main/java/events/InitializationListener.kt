package events

import com.bumptech.glide.l_2

/** Told once the manager's initialization is complete; the status carries the id (casId). */
fun interface InitializationListener {
    /**
     * This is a fun interface, so Kotlin callers can pass a lambda.
     */
    fun onCASInitialized(status: l_2)
}
