/*
 * Copies an ad's impression data at construction: the secondary constructor turns the source cpm
 * into cpmValue by dividing by 1000, and the cpm getter multiplies it back.
 */
package com.velvovik.internal.content

import ads.AdInfo
import ads.AdType
import com.velvovik.internal.services.ServiceLocator
import text.StringUtils

class ImpressionInfo(source: AdInfo, cpm: Double, accuracy: Int) :
    AdInfo {

    constructor(source: AdInfo) : this(source, source.cpm / 1000.0, source.priceAccuracy)

    val cpmValue: Double
    override val adType: AdType
    override val identifier: String
    override val creativeIdentifier: String?
    override val priceAccuracy: Int
    override val network: String

    init {
        adType = source.adType
        identifier = source.identifier
        creativeIdentifier = source.creativeIdentifier
        priceAccuracy = accuracy
        cpmValue = if (accuracy == 2) {
            0.0
        } else {
            val analytics = ServiceLocator.analytics
            val flags = analytics.eventFlags
            // The price factor applies when bit 0x200 is set, or when neither 0x80 nor 0x100 is
            // set. Example: cpm 2.5 with factor 0.8 gives 2.0.
            val factor = if (flags and 0x200 == 0x200
                || flags and 0x80 != 0x80 && flags and 0x100 != 0x100
            ) analytics.priceFactor else 1f

            // Round to 6 decimal places
            Math.rint(cpm * factor * 1_000_000.0) / 1_000_000.0
        }

        // AdMob identifiers containing '/' are reported as DSPExchange
        network = if (source.network == "AdMob" && StringUtils.containsChar(identifier, '/'))
            "DSPExchange"
        else
            source.network
    }

    /**
     * Returns the scaled and rounded value, not the source's raw cpm; accuracy 2 gives 0.
     */
    override val cpm: Double
        get() = cpmValue * 1000.0
}
