package com.velvovik.internal.services

/** Result of one HTTP call: the response code, the body, or the error. */
class ServiceResult(
    @JvmField val code: Int,
    @JvmField val value: Any?,
    @JvmField val error: Any?
)
