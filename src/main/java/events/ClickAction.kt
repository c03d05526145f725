/*
 * An alias, so events code and core code share one ClickAction type.
 */
package events

typealias ClickAction = core.ClickAction
