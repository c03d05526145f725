package com.velvovik.mediation

/** A mediated network's remote settings (implemented by MediationNetworkInfo). */
interface NetworkInfo
