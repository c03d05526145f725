// Stand-in for the obfuscated media library copy's Format.Builder (x3.r0_2).
package x3;

import com.google.android.exoplayer2.drm.DrmInitData;
import com.google.android.exoplayer2.metadata.Metadata;

import java.util.List;

/**
 * Fields start at zero or null, with no setters; the library's Format.Builder starts many numeric
 * fields at Format.NO_VALUE.
 */
public final class r0_2 {
    public String a;
    public String b;
    public String c;
    public int d;
    public int e;
    public int f;
    public int g;
    public String h;
    public Metadata i;
    public String j;
    public String k;
    public int l;
    public List<byte[]> m;
    public DrmInitData n;
    public long o;
    public int p;
    public int q;
    public float r;
    public int s;
    public float t;
    public byte[] u;
    public int v;
    public o5.b_2 w;
    public int x;
    public int y;
    public int z;
    public int A;
    public int B;
    public int C;
    public int D;
    public int E;
    public int F;
}
