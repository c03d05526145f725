// Stand-in for the Mintegral SDK's MBMediaView: draws a native campaign's main image.
package com.mbridge.msdk.nativex.view;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.mbridge.msdk.out.Campaign;
import com.mbridge.msdk.out.OnMBMediaViewListener;

/**
 * Shows only the campaign's big drawable, never a video as Mintegral's view can, and the sound
 * flag and listener go unused.
 */
public class MBMediaView extends FrameLayout {
    private boolean soundOn;
    private OnMBMediaViewListener listener;

    public MBMediaView(Context context) {
        super(context);
    }

    public void setVideoSoundOnOff(boolean on) {
        this.soundOn = on;
    }

    public void setNativeAd(Campaign campaign) {
        removeAllViews();
        ImageView image = new ImageView(getContext());
        image.setImageDrawable(campaign.getBigDrawable());
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(image, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setOnMediaViewListener(OnMBMediaViewListener listener) {
        this.listener = listener;
    }

    /** Releases the view (the SDK spells it so). */
    public void destory() {
        removeAllViews();
        listener = null;
    }
}
