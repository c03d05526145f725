// Stand-in for the Vungle (Liftoff) SDK's MediaView (its package stripped to "media"): the view a native ad's creative is drawn into.
package media;

import android.content.Context;
import android.widget.FrameLayout;

public class MediaView extends FrameLayout {
    public MediaView(Context context) {
        super(context);
    }
}
