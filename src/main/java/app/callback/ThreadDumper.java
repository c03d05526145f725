/*
 * Diagnostic task that builds a text dump of the stack of every live thread and stores it in the
 * static e3_2.l; reset() does nothing.
 */
package app.callback;

import com.ironsource.e3_2;

import java.util.Map;

public final class ThreadDumper implements DiagnosticTask {
    @Override
    public void collectThreadDump() {
        Map<Thread, StackTraceElement[]> allStackTraces = Thread.getAllStackTraces();
        StringBuilder sb = new StringBuilder(128);
        for (Thread thread : allStackTraces.keySet()) {
            StackTraceElement[] stackTrace = thread.getStackTrace();
            // Threads with a null or empty stack are left out entirely, header included.
            if (stackTrace != null && stackTrace.length > 0) {
                sb.append("*** Thread Name ");
                sb.append(thread.getName());
                sb.append(" Thread ID ");
                sb.append(thread.getId());
                sb.append(" (");
                sb.append(thread.getState().toString());
                sb.append(") ***\n");
                // Each frame gets its own line, ending with the thread's state read again at that
                // moment, so a state can differ from the header's.
                for (StackTraceElement stackTraceElement : stackTrace) {
                    sb.append(stackTraceElement.toString());
                    sb.append(" ");
                    sb.append(thread.getState().toString());
                    sb.append("\n");
                }
            }
        }
        // Each dump replaces the previous one; if no thread has frames, the stored string is
        // empty.
        e3_2.l = sb.toString();
    }

    @Override
    public void reset() {
    }
}
