package editor

/**
 * The colour list's click target: [kind] says which sheet owns the list (0 BottomShapeDialog,
 * 1 AddTextDialog, 2 BottomPropertiesDialog), [dialog] is that sheet. EditorClickListener acts on it.
 */
class ColorPickerListener(val dialog: Any, val kind: Int)
