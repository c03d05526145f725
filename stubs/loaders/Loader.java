// Stand-in for glide's ModelLoader as the type its factories build.
package loaders;

/**
 * Declares no methods here; Glide's ModelLoader declares buildLoadData and handles.
 */
public interface Loader {
}
