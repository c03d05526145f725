// Stand-in for androidx.work's SystemAlarmDispatcher: queues the intents its service receives, by start id.
package work;

import android.content.Intent;
import java.util.ArrayList;
import java.util.List;

public class IntentDispatcher {
    public final List<Intent> intents = new ArrayList<>();

    public boolean dispatch(int startId, Intent intent) {
        // An empty action is queued here; androidx.work refuses it.
        if (intent == null || intent.getAction() == null) {
            return false;
        }
        intent.putExtra("KEY_START_ID", startId);
        synchronized (intents) {
            intents.add(intent);
        }
        return true;
    }
}
