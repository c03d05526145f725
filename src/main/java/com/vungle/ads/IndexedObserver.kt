package com.vungle.ads

import androidx.lifecycle.Observer
import com.example.housedesigngz.activities.gameziveditor.SaveFile
import savefile.SaveImageResultBean

/** The app's LiveData observer; [index] 10 hands a SaveFile result to the file's listener. */
class IndexedObserver(private val target: Any, private val index: Int) : Observer<Any> {

    override fun onChanged(value: Any?) {
        // Only index 10 is handled; any other index ignores the value.
        if (index == 10) {
            // These casts throw if the value is not a SaveImageResultBean (null included) or if
            // the target is not a SaveFile.
            val result = value as SaveImageResultBean
            (target as SaveFile).listener?.invoke(
                result.success,
                result.imageFilePath,
                result.message,
                result.saveFileContentUri
            )
        }
    }
}
