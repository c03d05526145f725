package com.velvovik.internal.mediation

// Orders pairs by their second value, highest first
val CpmComparator: (Pair<*, Float>, Pair<*, Float>) -> Int = { o1, o2 ->
    o2.second.compareTo(o1.second)
}
