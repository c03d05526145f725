package com.velvovik.mediation.bidding

/** A bid of a network in cpm (per 1000 impressions). */
class BiddingPrice(val price: Double)
