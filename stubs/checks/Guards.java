// Stand-in for ExoPlayer's Assertions.checkStateNotNull: fails when a required value is not set yet.
package checks;

public final class Guards {
    private Guards() {}

    public static <T> T checkInitialized(T reference) {
        if (reference == null) {
            throw new IllegalStateException();
        }
        return reference;
    }
}
