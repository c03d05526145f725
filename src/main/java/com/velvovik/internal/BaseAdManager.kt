package com.velvovik.internal

/** Common supertype of the SDK's managers and holders (each has its own name getter). */
interface BaseAdManager
