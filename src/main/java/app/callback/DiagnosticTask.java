package app.callback;

/**
 * A diagnostic collector: takes a thread dump, and is reset when its data is no longer needed.
 */
public interface DiagnosticTask {
    void collectThreadDump();
    void reset();
}
