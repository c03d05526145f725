// Stand-in for kotlinx.coroutines' debug-mode system property (kotlinx.coroutines.debug: auto, on or off).
package coroutines.dispatch;

public final class CoroutineSettings {
    private CoroutineSettings() {}

    public static final String mode = System.getProperty("kotlinx.coroutines.debug", "auto");
}
