// Stand-in for the DivKit schema class DivAbsoluteEdgeInsets: only the field checks the validators call, ruled by value type
// (lengths, sizes, counts and durations non-negative; alpha in 0..1; ratios positive; texts and lists non-empty).
package com.yandex.div2;

public final class DivAbsoluteEdgeInsets {
    public static boolean a(Long value) {
        return Checks.nonNegative(value);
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

    public static boolean f(Long value) {
        return Checks.nonNegative(value);
    }

    public static boolean g(Long value) {
        return Checks.nonNegative(value);
    }

    public static boolean h(Long value) {
        return Checks.nonNegative(value);
    }
}
