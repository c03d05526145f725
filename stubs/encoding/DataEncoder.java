// Stand-in for glide's load.Encoder: writes data to a file.
package encoding;

import java.io.File;

public interface DataEncoder {
    boolean writeStreamToFile(Object data, File file, EncodeOptions options);
}
