/*
 * Thrown for a missing config key; the two-argument form ignores reason.
 */
package com.velvovik.mediation

class KeyNotFoundException : Exception {

    constructor(key: String) : super("ID not found with key $key")

    @Suppress("UNUSED_PARAMETER")
    constructor(name: String, reason: Int) : super(name)
}
