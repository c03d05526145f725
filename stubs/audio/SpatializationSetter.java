// Stand-in for ExoPlayer's AudioAttributes.Api32: sets the spatialization behavior on a builder.
package audio;

import android.media.AudioAttributes;

public final class SpatializationSetter {
    private SpatializationSetter() {}

    public static void setBehavior(AudioAttributes.Builder builder, int spatializationBehavior) {
        builder.setSpatializationBehavior(spatializationBehavior);
    }
}
