package refs

/**
 * This alias and holder.WeakRefHolder name the same class.
 */
typealias WeakRefHolder = app.adapters.WeakRefHolder
