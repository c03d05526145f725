// Stand-in for activity 1.8's BackEventCompat.Api34Impl (not in activity 1.6): the four values of a platform BackEvent.
package androidx.activity

import android.window.BackEvent

class a_2 {
    fun touchX(event: BackEvent): Float = event.touchX
    fun touchY(event: BackEvent): Float = event.touchY
    fun progress(event: BackEvent): Float = event.progress
    fun swipeEdge(event: BackEvent): Int = event.swipeEdge

    companion object {
        @JvmField
        val INSTANCE = a_2()
    }
}
