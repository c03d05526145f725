// Stand-in for the media library's analytics event carrying an int and two longs (renamed package):
// kind 0 an audio underrun, 1 a bandwidth estimate.
package analytics;

import util.Invoker;

public final class TimedIntTask implements Invoker {
    public final EventContext context;
    public final int value;
    public final long first;
    public final long second;
    public final int kind;

    public TimedIntTask(EventContext context, int value, long first, long second, int kind) {
        this.context = context;
        this.value = value;
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public void invoke(Object listener) {
        if (kind == 0) {
            ((Target) listener).onAudioUnderrun(context, value, first, second);
        } else {
            ((Target) listener).onBandwidthEstimate(context, value, first, second);
        }
    }
}
