// Stand-in for the Bigo Ads SDK's MediaView: the view a native ad's main creative is drawn into.
package sg.bigo.ads.api;

import android.content.Context;
import android.widget.FrameLayout;

public class MediaView extends FrameLayout {
    public MediaView(Context context) {
        super(context);
    }
}
