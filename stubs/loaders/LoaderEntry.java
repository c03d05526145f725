// Stand-in for glide's model-loader registry entry marker type.
package loaders;

public interface LoaderEntry {
}
