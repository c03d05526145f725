package app.adapters

/** The state box of a no-arg WeakRefHolder (mode 6); it only knows its holder. */
class HolderState(@JvmField val owner: WeakRefHolder)
