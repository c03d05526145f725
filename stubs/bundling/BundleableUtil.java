// Stand-in for the media library's BundleableUtil (renamed package): rebuilds a list of values from Bundles.
package bundling;

import android.os.Bundle;

import java.util.List;

import collect.ArrayReadOnlyList;
import collect.ReadOnlyCollection;
import player.BundleCreator;

public final class BundleableUtil {
    private BundleableUtil() {}

    public static ReadOnlyCollection fromBundleList(BundleCreator creator, List<Bundle> bundles) {
        Object[] items = new Object[bundles.size()];
        for (int i = 0; i < items.length; i++) {
            items[i] = creator.fromBundle(bundles.get(i));
        }
        return new ArrayReadOnlyList(items);
    }
}
