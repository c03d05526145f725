package com.velvovik.adapters.ironsource

import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo

/** A LevelPlay ad whose loaded AdInfo names the network and instance that actually filled it. */
internal interface LevelPlayAdapter {
    /**
     * Read-only; the two overrides below it can be reassigned.
     */
    val adInfo: AdInfo?
    var networkOverride: String?
    var identifierOverride: String?
}
