// Stand-in for the media library's DefaultAudioSink (R8 name z3.j0_2): the shared executor that releases audio tracks and its count.
package z3;

import java.util.concurrent.ExecutorService;

public final class j0_2 {
    private j0_2() {}

    /** Guards e0 and f0. */
    public static final Object d0 = new Object();
    /** The release executor, while releases are pending. */
    public static ExecutorService e0;
    /** How many releases are pending. */
    public static int f0;

}
