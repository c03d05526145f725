package a6

/** App-wide count of opened templates; DisplayImageActivity asks for an interstitial on every second one. */
object AdUnitStorage {
    var clickCount: Int = 0
}
