/*
 * Names the SDK record g_2 for its use as a listener-list node.
 */
package app.adapters

typealias ListenerNode = androidx.appcompat.app.g_2
