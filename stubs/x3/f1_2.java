// Stand-in for the obfuscated media library copy's MediaItem.RequestMetadata (x3.f1_2): uri, search query, extras.
package x3;

import android.net.Uri;
import android.os.Bundle;

import app.validators.TypedDispatcher;

/**
 * No equals here, unlike the library's RequestMetadata.
 */
public final class f1_2 implements h_2 {
    public static final String e = "0";
    public static final String f = "1";
    public static final String g = "2";
    public static final f1_2 d = new f1_2(new androidx.appcompat.app.h_2(20));
    public static final g_2 h = new TypedDispatcher(27);

    public final Uri a;
    public final String b;
    public final Bundle c;

    public f1_2(androidx.appcompat.app.h_2 builder) {
        a = builder.c;
        b = builder.d;
        c = builder.e;
    }
}
