// Stand-in for ExoPlayer's AudioAttributes.Api29: sets the allowed capture policy on a builder.
package audio;

import android.media.AudioAttributes;

public final class CapturePolicySetter {
    private CapturePolicySetter() {}

    public static void setPolicy(AudioAttributes.Builder builder, int allowedCapturePolicy) {
        builder.setAllowedCapturePolicy(allowedCapturePolicy);
    }
}
