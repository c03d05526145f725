// Stand-in for the obfuscated media library copy's MediaMetadata.Builder (x3.j1_2): every field optional.
package x3;

import android.net.Uri;
import android.os.Bundle;

/**
 * Holds only the fields, with no setters or build(), unlike the library's MediaMetadata.Builder.
 */
public final class j1_2 {
    public CharSequence a;
    public CharSequence b;
    public CharSequence c;
    public CharSequence d;
    public CharSequence e;
    public CharSequence f;
    public CharSequence g;
    public l2_2 h;
    public l2_2 i;
    public byte[] j;
    public Integer k;
    public Uri l;
    public Integer m;
    public Integer n;
    public Integer o;
    public Boolean p;
    public Boolean q;
    public Integer r;
    public Integer s;
    public Integer t;
    public Integer u;
    public Integer v;
    public Integer w;
    public CharSequence x;
    public CharSequence y;
    public CharSequence z;
    public Integer A;
    public Integer B;
    public CharSequence C;
    public CharSequence D;
    public CharSequence E;
    public Integer F;
    public Bundle G;
}
