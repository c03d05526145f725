// Stand-in for an R8-merged builder the media library copy placed under androidx.appcompat.app (not in appcompat):
// kind 20 is the request-metadata builder (uri, search query, extras).
package androidx.appcompat.app;

import android.net.Uri;
import android.os.Bundle;

public final class h_2 {
    public final int a;
    public Uri c;
    public String d;
    public Bundle e;

    public h_2(int kind) {
        a = kind;
    }
}
