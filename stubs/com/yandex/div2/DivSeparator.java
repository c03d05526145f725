// Stand-in for the DivKit schema class DivSeparator: only the field checks the validators call, ruled by value type
// (lengths, sizes, counts and durations non-negative; alpha in 0..1; ratios positive; texts and lists non-empty).
package com.yandex.div2;

import java.util.List;

public final class DivSeparator {
    public static boolean a(Long value) {
        return Checks.nonNegative(value);
    }

    public static boolean b(String value) {
        return Checks.notEmpty(value);
    }

    public static boolean c(List value) {
        return Checks.notEmpty(value);
    }

    public static boolean d(List value) {
        return Checks.notEmpty(value);
    }

    public static boolean e(List value) {
        return Checks.notEmpty(value);
    }

    public static boolean f(List value) {
        return Checks.notEmpty(value);
    }

    public static boolean g(String value) {
        return Checks.notEmpty(value);
    }

    public static boolean h(Double value) {
        return Checks.fraction(value);
    }

    public static boolean i(Long value) {
        return Checks.nonNegative(value);
    }

    public static boolean j(List value) {
        return Checks.notEmpty(value);
    }

    public static boolean k(List value) {
        return Checks.notEmpty(value);
    }

    public static boolean l(Long value) {
        return Checks.nonNegative(value);
    }

    public static boolean m(Long value) {
        return Checks.nonNegative(value);
    }

    public static boolean n(List value) {
        return Checks.notEmpty(value);
    }

    public static boolean o(Double value) {
        return Checks.fraction(value);
    }

    public static boolean p(List value) {
        return Checks.notEmpty(value);
    }

    public static boolean q(List value) {
        return Checks.notEmpty(value);
    }

    public static boolean r(List value) {
        return Checks.notEmpty(value);
    }
}
