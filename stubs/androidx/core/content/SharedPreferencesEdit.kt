// Stand-in for core-ktx's SharedPreferences.edit { } (its Kotlin module index is not unpacked, so kotlinc cannot see the served one).
@file:JvmName("SharedPreferencesEdit")

package androidx.core.content

import android.content.SharedPreferences

/** Runs the block on an editor, then applies (or commits) it. */
inline fun SharedPreferences.edit(commit: Boolean = false, action: SharedPreferences.Editor.() -> Unit) {
    val editor = edit()
    action(editor)
    if (commit) editor.commit() else editor.apply()
}
