/*
 * An alias of app.adapters.WeakRefHolder, the same type under this package.
 */
package holder

typealias WeakRefHolder = app.adapters.WeakRefHolder
