package errors

/** Thrown by an adapter for a format or feature it does not implement; Waterfall catches it by type. */
class MediationNotImplementedException(message: String?, val code: Int) : Exception(message) {
    /**
     * The no-argument form carries code 0 and a fixed message.
     */
    constructor() : this("Not implemented", 0)
}
