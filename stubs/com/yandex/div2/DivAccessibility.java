// Stand-in for the DivKit schema class DivAccessibility: only the field checks the validators call, ruled by value type
// (lengths, sizes, counts and durations non-negative; alpha in 0..1; ratios positive; texts and lists non-empty).
package com.yandex.div2;

public final class DivAccessibility {
    public static boolean a(String value) {
        return Checks.notEmpty(value);
    }

    public static boolean b(String value) {
        return Checks.notEmpty(value);
    }

    public static boolean c(String value) {
        return Checks.notEmpty(value);
    }

    public static boolean d(String value) {
        return Checks.notEmpty(value);
    }

    public static boolean e(String value) {
        return Checks.notEmpty(value);
    }

    public static boolean f(String value) {
        return Checks.notEmpty(value);
    }
}
