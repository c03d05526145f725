// Stand-in for ExoPlayer's MediaCodecAudioRenderer: the renderer whose event sender reports audio errors.
package audio;

import player.AudioEventSender;

public class AudioRenderer {
    public final AudioEventSender eventSender;

    public AudioRenderer(AudioEventSender eventSender) {
        this.eventSender = eventSender;
    }
}
