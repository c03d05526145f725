package com.velvovik.internal.integration

import ads.LastPageAdContent
import androidx.appcompat.widget.LastPageRequest
import com.velvovik.internal.lastpagead.LastPageAd
import com.velvovik.internal.mediation.MediationNetworkInfo
import com.velvovik.internal.mediation.Waterfall

/** The Last Page ad shown while offline, from the manager's own content. */
class IntegrationAd(source: LastPageRequest, waterfall: Waterfall?, info: MediationNetworkInfo) :
    LastPageAd(source.content ?: LastPageAdContent(), waterfall, info)
