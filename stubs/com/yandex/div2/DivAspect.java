// Stand-in for the DivKit schema class DivAspect: only the field checks the validators call, ruled by value type
// (lengths, sizes, counts and durations non-negative; alpha in 0..1; ratios positive; texts and lists non-empty).
package com.yandex.div2;

public final class DivAspect {
    public static boolean a(Double value) {
        return Checks.positive(value);
    }

    public static boolean b(Double value) {
        return Checks.positive(value);
    }
}
