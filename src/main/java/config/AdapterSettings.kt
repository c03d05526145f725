package config

/** Per-adapter settings as parsed from the remote configuration's JSON. */
class AdapterSettings(@JvmField val json: String?)
