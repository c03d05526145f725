// Stand-in for a gesture-detector wrapper (R8 name e0.l_2, as androidx's GestureDetectorCompat): feeds touch events to a GestureDetector.
package e0;

import android.view.GestureDetector;
import android.view.MotionEvent;

public final class l_2 {
    private final GestureDetector detector;

    public l_2(GestureDetector detector) {
        this.detector = detector;
    }

    /** Passes the event on; true when the detector consumed it. */
    public boolean a(MotionEvent event) {
        return detector.onTouchEvent(event);
    }
}
