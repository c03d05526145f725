// Stand-in for a media-library factory watcher (R8 name w4.l_2): the factory whose image it passes on.
package w4;

public class l_2 {
    /** The factory and the image it made. */
    public static class Factory {
        public Object m;
    }

    public final Factory b;

    public l_2(Factory factory) {
        this.b = factory;
    }
}
