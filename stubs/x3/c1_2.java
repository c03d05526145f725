// Stand-in for the obfuscated media library copy's MediaItem.LiveConfiguration (x3.c1_2).
package x3;

import app.validators.TypedDispatcher;

/**
 * No equals or hashCode here; the library's LiveConfiguration compares its offsets and speeds.
 */
public final class c1_2 implements h_2 {
    public static final String h = "0";
    public static final String i = "1";
    public static final String j = "2";
    public static final String k = "3";
    public static final String l = "4";
    public static final c1_2 g = new c1_2(-9223372036854775807L, -9223372036854775807L, -9223372036854775807L,
            -3.4028235E38f, -3.4028235E38f);
    public static final g_2 m = new TypedDispatcher(26);

    public final long targetOffsetMs;
    public final long minOffsetMs;
    public final long maxOffsetMs;
    public final float minPlaybackSpeed;
    public final float maxPlaybackSpeed;

    public c1_2(long targetOffsetMs, long minOffsetMs, long maxOffsetMs, float minPlaybackSpeed,
            float maxPlaybackSpeed) {
        this.targetOffsetMs = targetOffsetMs;
        this.minOffsetMs = minOffsetMs;
        this.maxOffsetMs = maxOffsetMs;
        this.minPlaybackSpeed = minPlaybackSpeed;
        this.maxPlaybackSpeed = maxPlaybackSpeed;
    }
}
