// Stand-in for glide's DataUrlLoader / FileLoader: a loader that opens its data through the given opener.
package loaders;

import app.adapters.WeakRefHolder;

public final class DelegatingLoader implements Loader {
    public final WeakRefHolder opener;
    public final int kind;

    public DelegatingLoader(WeakRefHolder opener, int kind) {
        this.opener = opener;
        this.kind = kind;
    }
}
