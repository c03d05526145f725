/*
 * Carries one failure report to run later on another thread or queue. The first constructor sets
 * mode 0 for a MediationAdBase and the second sets mode 1 for an AdConfig.OmidConfig; run switches
 * on that mode and casts target and data back to the types that constructor stored.
 */
package com.velvovik.mediation

import com.inmobi.commons.core.configs.AdConfig
import com.inmobi.media.ca_2
import com.inmobi.media.s9_2

class FailedLoadTask : Runnable {

    val mode: Int
    val target: Any
    val data: Any?
    val code: Int
    val extra: Int

    constructor(target: MediationAdBase, data: String?, code: Int, extra: Int) {
        mode = 0
        this.target = target
        this.data = data
        this.code = code
        this.extra = extra
    }

    constructor(target: AdConfig.OmidConfig, code: Int, data: s9_2, extra: Int) {
        mode = 1
        this.target = target
        this.code = code
        this.data = data
        this.extra = extra
    }

    override fun run() {
        when (mode) {
            // A null message falls back to SdkHelpers.errorText(code), so onRequestFailed always
            // gets a text.
            0 -> (target as MediationAdBase).onRequestFailed(data as String? ?: com.bumptech.glide.SdkHelpers.errorText(code), code, extra)
            else -> ca_2.a(target as AdConfig.OmidConfig, code, data as s9_2, extra)
        }
    }
}
