// Stand-in for ExoPlayer's audio EventDispatcher lambdas: delivers an audio error to the sender's listener.
package audio;

import player.AudioEventSender;

public final class SinkErrorTask implements Runnable {
    /** The listener an AudioEventSender delivers audio errors to. */
    public interface Listener {
        void onAudioSinkError(Exception error);
    }

    private final AudioEventSender sender;
    private final Exception error;
    private final int kind;

    public SinkErrorTask(AudioEventSender sender, Exception error, int kind) {
        this.sender = sender;
        this.error = error;
        this.kind = kind;
    }

    @Override
    public void run() {
        Listener listener = (Listener) sender.listener;
        if (listener != null) {
            listener.onAudioSinkError(error);
        }
    }
}
