// Stand-in for an InMobi SDK parse error (R8 name com.inmobi.media.b2_2): wraps the JSON error that caused it.
package com.inmobi.media;

import org.json.JSONException;

public class b2_2 extends Exception {
    public b2_2(JSONException cause) {
        super(cause);
    }
}
