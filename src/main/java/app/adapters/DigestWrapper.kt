package app.adapters

import java.security.MessageDigest

/** A SHA-256 digest handed out by the key generator's pool. */
class DigestWrapper(@JvmField val digest: MessageDigest)
