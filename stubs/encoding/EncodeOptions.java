// Stand-in for glide's load.Options: named values passed to an encoder.
package encoding;

import java.util.HashMap;
import java.util.Map;

public final class EncodeOptions {
    public final Map<String, Object> values = new HashMap<>();
}
