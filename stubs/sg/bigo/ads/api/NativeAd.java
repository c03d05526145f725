// Stand-in for the Bigo Ads SDK's NativeAd: a native ad's assets and its view registration.
package sg.bigo.ads.api;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.List;

public interface NativeAd extends Ad {
    enum CreativeType { UNKNOWN, IMAGE, VIDEO }

    String getTitle();

    String getDescription();

    String getCallToAction();

    String getAdvertiser();

    String getWarning();

    CreativeType getCreativeType();

    boolean hasIcon();

    void registerViewForInteraction(ViewGroup container, MediaView mediaView, ImageView iconView,
                                    AdOptionsView optionsView, List<View> clickableViews);
}
