/*
 * Immutable set of four audio attribute ints (content type, flags, usage and allowed capture
 * policy), built through Builder or read back from a Bundle. getAudioAttributesV21 turns them into
 * a platform AudioAttributes once and caches the result, applying the capture policy only when
 * ai.acV is at least 29. equals and hashCode use only the four ints, so an instance from a Builder
 * and one from a Bundle holding the same values compare equal.
 */
package com.applovin.exoplayer2.b;

import android.media.AudioAttributes;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.applovin.exoplayer2.l.ai;

import app.validators.TypedDispatcher;

public final class d_2 implements com.applovin.exoplayer2.g_2 {

    /** The default audio attributes. */
    public static final d_2 DEFAULT = new d_2.Builder().build();

    public static final com.applovin.exoplayer2.g_2.a_2<d_2> br = new TypedDispatcher(1);

    /** A builder for {@link d_2} instances. */
    public static final class Builder {

        /**
         * Mutable builder state; the setters store values without range checks and return this so
         * calls can be chained.
         */
        private int contentType;
        private int flags;
        private int usage;
        private int allowedCapturePolicy;

        /** Creates a new builder. */
        public Builder() {
            // Defaults are content type 0, flags 0, usage 1 and capture policy 1, which is what DEFAULT
            // holds.
            contentType = 0;
            flags = 0;
            usage = 1;
            allowedCapturePolicy = 1;
        }

        /** See {@code AudioAttributes.Builder.setContentType(int)}. */
        public d_2.Builder setContentType(int contentType) {
            this.contentType = contentType;
            return this;
        }

        /** See {@code AudioAttributes.Builder.setFlags(int)}. */
        public d_2.Builder setFlags(int flags) {
            this.flags = flags;
            return this;
        }

        /** See {@code AudioAttributes.Builder.setUsage(int)}. */
        public d_2.Builder setUsage(int usage) {
            this.usage = usage;
            return this;
        }

        /**
         * The stored value still counts in equals and hashCode even when getAudioAttributesV21
         * leaves it out of the platform object.
         */
        public d_2.Builder setAllowedCapturePolicy(int allowedCapturePolicy) {
            this.allowedCapturePolicy = allowedCapturePolicy;
            return this;
        }

        /** Creates a {@link d_2} instance from this builder. */
        public d_2 build() {
            // Each call creates a new instance from the current values, so one builder can be
            // changed and reused between builds.
            return new d_2(contentType, flags, usage, allowedCapturePolicy);
        }
    }

    public final int contentType;
    public final int flags;
    public final int usage;
    public final int allowedCapturePolicy;

    // Lazily initialized.
    @Nullable
    private AudioAttributes audioAttributesV21;

    /**
     * Private, so instances come only from Builder.build, which fromBundle also uses.
     */
    private d_2(int contentType, int flags, int usage, int allowedCapturePolicy) {
        this.contentType = contentType;
        this.flags = flags;
        this.usage = usage;
        this.allowedCapturePolicy = allowedCapturePolicy;
    }

    /**
     * Missing keys keep the builder defaults, so an empty Bundle gives an instance equal to DEFAULT.
     */
    public static d_2 a(Bundle bundle) {
        return fromBundle(bundle);
    }

    /**
     * Keys keyForField(0) to keyForField(3) hold content type, flags, usage and capture policy, in
     * that order. Example: a bundle holding only key "2" with value 5 yields content type 0, flags
     * 0, usage 5 and capture policy 1.
     */
    private static d_2 fromBundle(Bundle bundle) {
        d_2.Builder builder = new d_2.Builder();
        if (bundle.containsKey(keyForField(0))) {
            builder.setContentType(bundle.getInt(keyForField(0)));
        }
        if (bundle.containsKey(keyForField(1))) {
            builder.setFlags(bundle.getInt(keyForField(1)));
        }
        if (bundle.containsKey(keyForField(2))) {
            builder.setUsage(bundle.getInt(keyForField(2)));
        }
        if (bundle.containsKey(keyForField(3))) {
            builder.setAllowedCapturePolicy(bundle.getInt(keyForField(3)));
        }
        return builder.build();
    }

    /** Creates and returns an Android instance of {@link AudioAttributes}. */
    public AudioAttributes getAudioAttributesV21() {
        // Built on the first call and reused afterwards; the fields are final, so the cached
        // object always matches them.
        if (audioAttributesV21 == null) {
            AudioAttributes.Builder builder =
                    new AudioAttributes.Builder()
                            .setContentType(contentType)
                            .setFlags(flags)
                            .setUsage(usage);
            if (ai.acV >= 29) {
                builder.setAllowedCapturePolicy(allowedCapturePolicy);
            }
            audioAttributesV21 = builder.build();
        }
        return audioAttributesV21;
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
        // Only the four ints count; the cached audioAttributesV21 is ignored.
        return contentType == other.contentType
                && flags == other.flags
                && usage == other.usage
                && allowedCapturePolicy == other.allowedCapturePolicy;
    }

    @Override
    public int hashCode() {
        // Example for DEFAULT (0, 0, 1, 1): 17 becomes 527, then 16337, then 506448, then
        // 15699889.
        int result = 17;
        result = 31 * result + contentType;
        result = 31 * result + flags;
        result = 31 * result + usage;
        result = 31 * result + allowedCapturePolicy;
        return result;
    }

    /**
     * For example, keyForField(3) gives "3".
     */
    private static String keyForField(int field) {
        // Radix 36 turns fields 0 to 9 into "0" to "9" and field 10 into "a", so each of the four
        // fields used here gets a one-character key.
        return Integer.toString(field, Character.MAX_RADIX);
    }
}
