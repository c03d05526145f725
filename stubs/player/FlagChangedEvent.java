// Stand-in for the media library's skip-silence change event (renamed package).
package player;

import util.Invoker;

public final class FlagChangedEvent implements Invoker {
    public interface Receiver {
        void onSkipSilenceEnabledChanged(boolean enabled);
    }

    public final boolean enabled;

    public FlagChangedEvent(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public void invoke(Object listener) {
        ((Receiver) listener).onSkipSilenceEnabledChanged(enabled);
    }
}
