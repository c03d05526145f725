// Stand-in for the media library's Bundleable.Creator (renamed package): rebuilds a value from a Bundle.
package player;

import android.os.Bundle;

public interface BundleCreator {
    Bundleable fromBundle(Bundle bundle);
}
