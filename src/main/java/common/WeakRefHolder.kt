/*
 * Makes app.adapters.WeakRefHolder reachable from the common package under one name.
 */
package common

typealias WeakRefHolder = app.adapters.WeakRefHolder
