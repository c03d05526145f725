package com.velvovik.internal.services

import java.util.UUID

/** The ad session of this process; nextAllowedTime holds back fullscreen ads after a close. */
class Session {
    /**
     * The id and start time are fixed when the session object is created.
     */
    val id: String = UUID.randomUUID().toString()
    val startTime: Long = System.currentTimeMillis()

    /**
     * Volatile so that a write on one thread is seen by readers on other threads.
     */
    @Volatile
    var nextAllowedTime = 0L
}
