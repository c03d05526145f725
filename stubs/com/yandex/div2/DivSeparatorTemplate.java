// Stand-in for the DivKit schema class DivSeparatorTemplate: only the field checks the validators call, ruled by value type
// (lengths, sizes, counts and durations non-negative; alpha in 0..1; ratios positive; texts and lists non-empty).
package com.yandex.div2;

import java.util.List;

public final class DivSeparatorTemplate {
    public static boolean A(List value) {
        return Checks.notEmpty(value);
    }

    public static boolean B(List value) {
        return Checks.notEmpty(value);
    }

    public static boolean b(List value) {
        return Checks.notEmpty(value);
    }

    public static boolean c(Double value) {
        return Checks.fraction(value);
    }

    public static boolean d(List value) {
        return Checks.notEmpty(value);
    }

    public static boolean f(List value) {
        return Checks.notEmpty(value);
    }

    public static boolean g(String value) {
        return Checks.notEmpty(value);
    }

    public static boolean h(List value) {
        return Checks.notEmpty(value);
    }

    public static boolean i(String value) {
        return Checks.notEmpty(value);
    }

    public static boolean j(Long value) {
        return Checks.nonNegative(value);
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

    public static boolean n(List value) {
        return Checks.notEmpty(value);
    }

    public static boolean o(List value) {
        return Checks.notEmpty(value);
    }

    public static boolean p(List value) {
        return Checks.notEmpty(value);
    }

    public static boolean q(Double value) {
        return Checks.fraction(value);
    }

    public static boolean r(List value) {
        return Checks.notEmpty(value);
    }

    public static boolean s(List value) {
        return Checks.notEmpty(value);
    }

    public static boolean t(List value) {
        return Checks.notEmpty(value);
    }

    public static boolean u(Long value) {
        return Checks.nonNegative(value);
    }

    public static boolean v(List value) {
        return Checks.notEmpty(value);
    }
}
