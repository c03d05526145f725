package core

/** The event data passed with a click callback; carries nothing. */
object ClickAction
