package a6

/** App-wide count of opened templates; DisplayImageActivity asks for an interstitial on every second one. */
object TemplateOpens {
    /**
     * Held in memory only, so the count starts again at 0 with each process.
     */
    var clickCount: Int = 0
}
