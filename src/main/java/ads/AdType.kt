package ads

/**
 * Ad formats of the mediation SDK; the mask is the bit the managers keep per enabled format.
 */
enum class AdType(val value: Int) {
    Banner(1),
    Interstitial(2),
    Rewarded(4),
    Native(8),
    AppOpen(64),
    None(0);

    /**
     * All three accessors return the same value. None's 0 sets no bit.
     */
    fun mask(): Int = value

    fun level(): Int = value

    fun adTypeToInt(): Int = value
}
