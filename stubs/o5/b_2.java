// Stand-in for the obfuscated media library copy's ColorInfo (o5.b_2): colour space, range, transfer and HDR info.
package o5;

import x3.g_2;
import x3.h_2;

public final class b_2 implements h_2 {
    public static final g_2 k = bundle -> new b_2(bundle.getInt("0", -1), bundle.getInt("1", -1),
            bundle.getInt("2", -1), bundle.getByteArray("3"));

    public final int colorSpace;
    public final int colorRange;
    public final int colorTransfer;
    public final byte[] hdrStaticInfo;

    public b_2(int colorSpace, int colorRange, int colorTransfer, byte[] hdrStaticInfo) {
        this.colorSpace = colorSpace;
        this.colorRange = colorRange;
        this.colorTransfer = colorTransfer;
        this.hdrStaticInfo = hdrStaticInfo;
    }
}
