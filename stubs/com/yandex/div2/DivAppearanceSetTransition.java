// Stand-in for the DivKit schema class DivAppearanceSetTransition: only the field checks the validators call, ruled by value type
// (lengths, sizes, counts and durations non-negative; alpha in 0..1; ratios positive; texts and lists non-empty).
package com.yandex.div2;

import java.util.List;

public final class DivAppearanceSetTransition {
    public static boolean a(List value) {
        return Checks.notEmpty(value);
    }
}
