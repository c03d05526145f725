// Stand-in for glide's stream model loader: a loader that opens its data through the given opener.
package streams;

import app.adapters.WeakRefHolder;
import loaders.Loader;

public final class StreamLoader implements Loader {
    public final WeakRefHolder opener;

    public StreamLoader(WeakRefHolder opener) {
        this.opener = opener;
    }
}
