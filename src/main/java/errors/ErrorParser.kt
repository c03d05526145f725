package errors

/** Reads a Mintegral failure reason as (error type, message): no fill 3, network 2, timeout 4, else 0. */
object ErrorParser {
    @JvmStatic
    fun parse(reason: String?): Pair<Int, String> {
        // A null reason becomes "Unknown error", which is type 0.
        val text = reason ?: "Unknown error"
        val lower = text.lowercase()
        // The checks run in order, first match wins. "No fill timeout" gives 3, and "Network
        // timeout" gives 4 because timeout is checked before network.
        val type = when {
            "no fill" in lower || "no ads" in lower || "no ad" in lower || "empty" in lower -> 3
            "timeout" in lower || "time out" in lower -> 4
            "network" in lower || "connect" in lower -> 2
            else -> 0
        }
        return type to text
    }
}
