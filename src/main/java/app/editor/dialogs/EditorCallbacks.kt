package app.editor.dialogs

/** The screen whose shape builder the shape and properties sheets change (EditorActivity). */
interface EditorCallbacks
