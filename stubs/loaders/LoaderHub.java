// Stand-in for glide's MultiModelLoaderFactory: the registry a loader factory builds from.
package loaders;

public class LoaderHub {
}
