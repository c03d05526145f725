// Stand-in for the DivKit schema class DivSelect: only the field checks the validators call, ruled by value type
// (lengths, sizes, counts and durations non-negative; alpha in 0..1; ratios positive; texts and lists non-empty).
package com.yandex.div2;

import java.util.List;

public final class DivSelect {
    public static boolean b(String v) {
        return Checks.notEmpty(v);
    }

    public static boolean c(Long v) {
        return Checks.nonNegative(v);
    }

    public static boolean d(Long v) {
        return Checks.nonNegative(v);
    }

    public static boolean e(List v) {
        return Checks.notEmpty(v);
    }

    public static boolean g(List v) {
        return Checks.notEmpty(v);
    }

    public static boolean i(String v) {
        return Checks.notEmpty(v);
    }

    public static boolean k(List v) {
        return Checks.notEmpty(v);
    }

    public static boolean l(List v) {
        return Checks.notEmpty(v);
    }

    public static boolean m(List v) {
        return Checks.notEmpty(v);
    }

    public static boolean n(String v) {
        return Checks.notEmpty(v);
    }

    public static boolean p(Long v) {
        return Checks.nonNegative(v);
    }

    public static boolean r(Long v) {
        return Checks.nonNegative(v);
    }

    public static boolean s(String v) {
        return Checks.notEmpty(v);
    }

    public static boolean v(List v) {
        return Checks.notEmpty(v);
    }

    public static boolean w(List v) {
        return Checks.notEmpty(v);
    }

    public static boolean z(Double v) {
        return Checks.fraction(v);
    }
}
