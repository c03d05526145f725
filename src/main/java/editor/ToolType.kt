package editor

/** The editor's tools, in the order EditorClickListener branches on their ordinals. */
enum class ToolType {
    SHAPE,
    TEXT,
    ERASER,
    STICKER
}

/**
 * One row of the tool list: its shown name and its tool.
 */
class ToolModel(val name: String, val toolType: ToolType)
