package com.velvovik.internal.integration

import com.velvovik.internal.consent.ConsentFlowHandler

/** The side sheet's settle step (the same work as androidx.activity.SheetSettleTask). */
class DeferredTask(handler: ConsentFlowHandler, kind: Int) : androidx.activity.SheetSettleTask(handler, kind)
