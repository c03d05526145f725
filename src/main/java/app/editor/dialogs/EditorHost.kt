package app.editor.dialogs

/** The screen that the sticker sheet places its stickers on (EditorActivity). */
interface EditorHost
