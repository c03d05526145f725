// Stand-in for the Yandex DivKit touch helper (top-level fun com.yandex.div.core.view2.divs.a): runs the tap animation and feeds the gesture detector.
package com.yandex.div.core.view2.divs

import android.view.MotionEvent
import android.view.View
import e0.l_2
import z9.p_2

/** Plays [animation] for the touch and passes it to [gestures]; returns whether the gestures consumed it. */
fun a(animation: p_2?, gestures: l_2?, view: View, event: MotionEvent): Boolean {
    animation?.invoke(view, event)
    return gestures?.a(event) ?: false
}
