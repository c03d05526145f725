// Stand-in for the obfuscated media library copy's Bundleable.Creator (x3.g_2).
package x3;

import android.os.Bundle;

public interface g_2 {
    h_2 fromBundle(Bundle bundle);
}
