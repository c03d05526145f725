// Stand-in for the obfuscated media library copy's Player.Listener (x3.e2_2): the events the dispatcher sends.
package x3;

public interface e2_2 {
    default void onPlayerError(p_2 error) {}

    default void onSeekProcessed() {}

    default void onRenderedFirstFrame() {}
}
