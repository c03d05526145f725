// Stand-in for a media-library resource (R8 name w4.n_2): holds the image its factory made.
package w4;

public class n_2 {
    public Object image;

    public static void _access$300(n_2 resource, Object image) {
        resource.image = image;
    }
}
