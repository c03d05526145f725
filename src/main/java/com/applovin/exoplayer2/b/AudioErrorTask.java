/*
 * Carries one exception to the dispatcher's handler thread and, depending on type, routes it
 * either to the listener's codec error callback b(Exception) or to its sink error callback
 * c(Exception).
 */
package com.applovin.exoplayer2.b;

public final class AudioErrorTask implements Runnable {

    /** Selects the action performed by {@link #run()}. */
    public final int type;
    public final AudioRendererEventListener.EventDispatcher listener;
    public final Exception exception;
    public AudioErrorTask(AudioRendererEventListener.EventDispatcher listener, Exception exception, int type) {
        this.type = type;
        this.listener = listener;
        this.exception = exception;
    }
    @Override
    public final void run() {
        // Only 0 selects the codec path; 1 and every other value take the sink path.
        switch (type){
            case 0:
            {
                AudioRendererEventListener.EventDispatcher.d(listener, exception);
                return;
            }
            default:
            {
                AudioRendererEventListener.EventDispatcher.a(listener, exception);
                return;
            }
        }
    }
}
