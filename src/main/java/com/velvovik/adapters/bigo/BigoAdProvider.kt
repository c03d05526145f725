package com.velvovik.adapters.bigo

import sg.bigo.ads.api.Ad

/** A Bigo agent that holds its loaded ad (the bid client reads the ad's bid). */
interface BigoAdProvider {
    /**
     * May be null, so readers must handle an agent without an ad.
     */
    val ad: Ad?
}
