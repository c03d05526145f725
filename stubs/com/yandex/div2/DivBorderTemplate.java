// Stand-in for the DivKit schema class DivBorderTemplate: only the field checks the validators call, ruled by value type
// (lengths, sizes, counts and durations non-negative; alpha in 0..1; ratios positive; texts and lists non-empty).
package com.yandex.div2;

public final class DivBorderTemplate {
    public static boolean a(Long value) {
        return Checks.nonNegative(value);
    }

    public static boolean b(Long value) {
        return Checks.nonNegative(value);
    }
}
