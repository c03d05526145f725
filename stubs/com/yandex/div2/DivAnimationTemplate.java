// Stand-in for the DivKit schema class DivAnimationTemplate: only the field checks the validators call, ruled by value type
// (lengths, sizes, counts and durations non-negative; alpha in 0..1; ratios positive; texts and lists non-empty).
package com.yandex.div2;

import java.util.List;

public final class DivAnimationTemplate {
    public static boolean a(List v) {
        return Checks.notEmpty(v);
    }

    public static boolean b(Long v) {
        return Checks.nonNegative(v);
    }

    public static boolean c(Long v) {
        return Checks.nonNegative(v);
    }

    public static boolean d(Long v) {
        return Checks.nonNegative(v);
    }

    public static boolean e(Long v) {
        return Checks.nonNegative(v);
    }

    public static boolean f(List v) {
        return Checks.notEmpty(v);
    }
}
