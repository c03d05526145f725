// Stand-in for the DivKit schema class DivSeparator: only the field checks the validators call, ruled by value type
// (lengths, sizes, counts and durations non-negative; alpha in 0..1; ratios positive; texts and lists non-empty).
package com.yandex.div2;

import java.util.List;

public final class DivSeparator {
    public static boolean a(Long v) {
        return Checks.nonNegative(v);
    }

    public static boolean b(String v) {
        return Checks.notEmpty(v);
    }

    public static boolean c(List v) {
        return Checks.notEmpty(v);
    }

    public static boolean d(List v) {
        return Checks.notEmpty(v);
    }

    public static boolean e(List v) {
        return Checks.notEmpty(v);
    }

    public static boolean f(List v) {
        return Checks.notEmpty(v);
    }

    public static boolean g(String v) {
        return Checks.notEmpty(v);
    }

    public static boolean h(Double v) {
        return Checks.fraction(v);
    }

    public static boolean i(Long v) {
        return Checks.nonNegative(v);
    }

    public static boolean j(List v) {
        return Checks.notEmpty(v);
    }

    public static boolean k(List v) {
        return Checks.notEmpty(v);
    }

    public static boolean l(Long v) {
        return Checks.nonNegative(v);
    }

    public static boolean m(Long v) {
        return Checks.nonNegative(v);
    }

    public static boolean n(List v) {
        return Checks.notEmpty(v);
    }

    public static boolean o(Double v) {
        return Checks.fraction(v);
    }

    public static boolean p(List v) {
        return Checks.notEmpty(v);
    }

    public static boolean q(List v) {
        return Checks.notEmpty(v);
    }

    public static boolean r(List v) {
        return Checks.notEmpty(v);
    }
}
