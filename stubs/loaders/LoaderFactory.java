// Stand-in for glide's ModelLoaderFactory: builds a loader from the registry.
package loaders;

public interface LoaderFactory {
    /**
     * Only the build step exists here; Glide's ModelLoaderFactory also declares teardown().
     */
    Loader createExtractor(LoaderHub hub);
}
