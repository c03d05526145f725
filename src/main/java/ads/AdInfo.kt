package ads

/** The data of one mediated ad, as reported to the app and to analytics. */
interface AdInfo {
    val adType: AdType
    val network: String
    val identifier: String
    /**
     * This one is nullable, unlike the other identifiers, so readers must handle null.
     */
    val creativeIdentifier: String?
    val cpm: Double
    val priceAccuracy: Int
}
