/*
 * Makes core.ClickAction reachable from the common package under one name.
 */
package common

typealias ClickAction = core.ClickAction
