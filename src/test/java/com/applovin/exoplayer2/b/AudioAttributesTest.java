/*
 * Builds audio attributes from a Bundle that holds integer values under string keys and checks
 * each field. It then converts them to platform AudioAttributes and checks that the platform
 * object carries the same usage, content type and capture policy.
 */
package com.applovin.exoplayer2.b;

import static org.junit.Assert.*;

import android.media.AudioAttributes;
import android.os.Bundle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// Audio attributes from a Bundle.
@RunWith(RobolectricTestRunner.class)
public class AudioAttributesTest {
    @Test
    public void attributesComeBackFromABundleAndReachThePlatform() {
        Bundle b = new Bundle();
        b.putInt("0", AudioAttributes.CONTENT_TYPE_MUSIC);
        b.putInt("2", AudioAttributes.USAGE_GAME);
        b.putInt("3", AudioAttributes.ALLOW_CAPTURE_BY_NONE);
        d_2 attrs = d_2.br.fromBundle_2(b);
        assertEquals(AudioAttributes.CONTENT_TYPE_MUSIC, attrs.contentType);
        // Only three keys are set, so flags is expected to stay at 0.
        assertEquals(0, attrs.flags);
        assertEquals(AudioAttributes.USAGE_GAME, attrs.usage);
        assertEquals(AudioAttributes.ALLOW_CAPTURE_BY_NONE, attrs.allowedCapturePolicy);

        AudioAttributes platform = attrs.getAudioAttributesV21();
        assertEquals(AudioAttributes.USAGE_GAME, platform.getUsage());
        assertEquals(AudioAttributes.CONTENT_TYPE_MUSIC, platform.getContentType());
        assertEquals(AudioAttributes.ALLOW_CAPTURE_BY_NONE, platform.getAllowedCapturePolicy());
        // A second conversion is expected to return the identical instance, not a newly built one.
        assertSame(platform, attrs.getAudioAttributesV21());

        // Missing keys keep the defaults.
        assertEquals(d_2.DEFAULT, d_2.br.fromBundle_2(new Bundle()));
        // An empty bundle gives back DEFAULT, while the filled one must not compare equal to it.
        assertNotEquals(d_2.DEFAULT, attrs);
    }
}
