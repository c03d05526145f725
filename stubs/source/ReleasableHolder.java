// Stand-in for the media library's holder of a releasable resource (renamed package).
package source;

import media.Releasable;

public final class ReleasableHolder {
    public final Releasable resource;

    public ReleasableHolder(Releasable resource) {
        this.resource = resource;
    }
}
