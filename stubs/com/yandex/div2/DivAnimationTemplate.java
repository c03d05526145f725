// Stand-in for the DivKit schema class DivAnimationTemplate: only the field checks the validators call, ruled by value type
// (lengths, sizes, counts and durations non-negative; alpha in 0..1; ratios positive; texts and lists non-empty).
package com.yandex.div2;

import java.util.List;

public final class DivAnimationTemplate {
    public static boolean a(List value) {
        return Checks.notEmpty(value);
    }

    public static boolean b(Long value) {
        return Checks.nonNegative(value);
    }

    public static boolean c(Long value) {
        return Checks.nonNegative(value);
    }

    public static boolean d(Long value) {
        return Checks.nonNegative(value);
    }

    public static boolean e(Long value) {
        return Checks.nonNegative(value);
    }

    public static boolean f(List value) {
        return Checks.notEmpty(value);
    }
}
