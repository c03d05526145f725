package com.velvovik.internal.integration

import ads.LastPageAdContent
import androidx.appcompat.widget.n4_2
import com.velvovik.internal.lastpagead.LastPageAd
import com.velvovik.internal.mediation.MediationNetworkInfo
import com.velvovik.internal.mediation.Waterfall

/** The Last Page ad shown while offline, from the manager's own content. */
class IntegrationAd(source: n4_2, waterfall: Waterfall?, info: MediationNetworkInfo) :
    LastPageAd(source.content ?: LastPageAdContent(), waterfall, info)
