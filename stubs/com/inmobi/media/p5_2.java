// Stand-in for an InMobi SDK error listener (R8 name com.inmobi.media.p5_2): collects the errors reported to it.
package com.inmobi.media;

import java.util.ArrayList;
import java.util.List;

public class p5_2 {
    public final List<b2_2> errors = new ArrayList<>();

    public void a(b2_2 error) {
        errors.add(error);
    }
}
