package com.applovin.exoplayer2.b;

import android.media.AudioAttributes;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.applovin.exoplayer2.l.ai;

import app.validators.TypedDispatcher;

/**
 * Immutable value of content type, flags, usage and capture policy, with a platform
 * AudioAttributes built on first use.
 */
public final class d_2 implements com.applovin.exoplayer2.g_2 {

    /** The default audio attributes. */
    public static final d_2 jD = new d_2.a_2().dB();

    public static final com.applovin.exoplayer2.g_2.a_2<d_2> br = new TypedDispatcher(1);

    /** A builder for {@link d_2} instances. */
    public static final class a_2 {

        private int jE;
        private int jF;
        private int jG;
        private int jH;

        /** Creates a new builder. */
        public a_2() {
            // Defaults are content type 0, flags 0, usage 1 and capture policy 1, which is what jD
            // holds.
            jE = 0;
            jF = 0;
            jG = 1;
            jH = 1;
        }

        /** See {@code AudioAttributes.Builder.setContentType(int)}. */
        public d_2.a_2 ar(int contentType) {
            this.jE = contentType;
            return this;
        }

        /** See {@code AudioAttributes.Builder.setFlags(int)}. */
        public d_2.a_2 as(int flags) {
            this.jF = flags;
            return this;
        }

        /** See {@code AudioAttributes.Builder.setUsage(int)}. */
        public d_2.a_2 at(int usage) {
            this.jG = usage;
            return this;
        }

        /**
         * The capture policy reaches the platform object only when ai.acV is at least 29.
         */
        public d_2.a_2 au(int allowedCapturePolicy) {
            this.jH = allowedCapturePolicy;
            return this;
        }

        /** Creates a {@link d_2} instance from this builder. */
        public d_2 dB() {
            return new d_2(jE, jF, jG, jH);
        }
    }

    public final int jE;
    public final int jF;
    public final int jG;
    public final int jH;

    // Lazily initialized.
    @Nullable
    private AudioAttributes jI;

    private d_2(int contentType, int flags, int usage, int allowedCapturePolicy) {
        this.jE = contentType;
        this.jF = flags;
        this.jG = usage;
        this.jH = allowedCapturePolicy;
    }

    /**
     * Missing keys keep the builder defaults, so an empty Bundle gives an instance equal to jD.
     */
    public static d_2 a(Bundle bundle) {
        return t(bundle);
    }

    private static d_2 t(Bundle bundle) {
        d_2.a_2 builder = new d_2.a_2();
        // Keys are the field indices in radix 36, so fields 0 to 3 use the keys "0" to "3".
        if (bundle.containsKey(t(0))) {
            builder.ar(bundle.getInt(t(0)));
        }
        if (bundle.containsKey(t(1))) {
            builder.as(bundle.getInt(t(1)));
        }
        if (bundle.containsKey(t(2))) {
            builder.at(bundle.getInt(t(2)));
        }
        if (bundle.containsKey(t(3))) {
            builder.au(bundle.getInt(t(3)));
        }
        return builder.dB();
    }

    /** Creates and returns an Android instance of {@link AudioAttributes}. */
    public AudioAttributes dA() {
        // Built once and cached. Concurrent first calls may each build one, but the fields are
        // final, so the results match.
        if (jI == null) {
            AudioAttributes.Builder builder =
                    new AudioAttributes.Builder()
                            .setContentType(jE)
                            .setFlags(jF)
                            .setUsage(jG);
            if (ai.acV >= 29) {
                builder.setAllowedCapturePolicy(jH);
            }
            jI = builder.build();
        }
        return jI;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || d_2.class != obj.getClass()) {
            return false;
        }
        d_2 other = (d_2) obj;
        // Only the four ints count; the cached jI is ignored.
        return jE == other.jE
                && jF == other.jF
                && jG == other.jG
                && jH == other.jH;
    }

    @Override
    public int hashCode() {
        // For the defaults (0, 0, 1, 1): 17 gives 527, then 16337, then 506448, then 15699889.
        // Large values wrap silently.
        int result = 17;
        result = 31 * result + jE;
        result = 31 * result + jF;
        result = 31 * result + jG;
        result = 31 * result + jH;
        return result;
    }

    /**
     * For example, t(3) gives "3".
     */
    private static String t(int field) {
        return Integer.toString(field, Character.MAX_RADIX);
    }
}
