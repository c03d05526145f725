// Stand-in for the DivKit schema class DivSelect: only the field checks the validators call, ruled by value type
// (lengths, sizes, counts and durations non-negative; alpha in 0..1; ratios positive; texts and lists non-empty).
package com.yandex.div2;

import java.util.List;

public final class DivSelect {
    public static boolean b(String value) {
        return Checks.notEmpty(value);
    }

    public static boolean c(Long value) {
        return Checks.nonNegative(value);
    }

    public static boolean d(Long value) {
        return Checks.nonNegative(value);
    }

    public static boolean e(List value) {
        return Checks.notEmpty(value);
    }

    public static boolean g(List value) {
        return Checks.notEmpty(value);
    }

    public static boolean i(String value) {
        return Checks.notEmpty(value);
    }

    public static boolean k(List value) {
        return Checks.notEmpty(value);
    }

    public static boolean l(List value) {
        return Checks.notEmpty(value);
    }

    public static boolean m(List value) {
        return Checks.notEmpty(value);
    }

    public static boolean n(String value) {
        return Checks.notEmpty(value);
    }

    public static boolean p(Long value) {
        return Checks.nonNegative(value);
    }

    public static boolean r(Long value) {
        return Checks.nonNegative(value);
    }

    public static boolean s(String value) {
        return Checks.notEmpty(value);
    }

    public static boolean v(List value) {
        return Checks.notEmpty(value);
    }

    public static boolean w(List value) {
        return Checks.notEmpty(value);
    }

    public static boolean z(Double value) {
        return Checks.fraction(value);
    }
}
