// Stand-in for the media library's VideoRendererEventListener.EventDispatcher (R8 name o5.s_2): the listener video events go to.
package o5;

public class s_2 {
    public final Object a;
    public final Object b;

    public s_2(Object handler, Object listener) {
        this.a = handler;
        this.b = listener;
    }
}
