// Stand-in for the media library's ListenerSet.Event (renamed package): runs one event on a listener.
package util;

public interface Invoker {
    void invoke(Object listener);
}
