// Stand-in for kotlinx.coroutines' MainDispatcherFactory: a service that can create the main dispatcher, by priority.
package coroutines.dispatch;

import dispatchers.MainDispatcher;
import java.util.List;

public interface DispatcherFactory {
    int priority();

    MainDispatcher createDispatcher(List<? extends DispatcherFactory> allFactories);

    /** Told when createDispatcher threw. */
    void onCreateFailed();
}
