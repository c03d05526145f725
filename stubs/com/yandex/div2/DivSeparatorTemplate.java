// Stand-in for the DivKit schema class DivSeparatorTemplate: only the field checks the validators call, ruled by value type
// (lengths, sizes, counts and durations non-negative; alpha in 0..1; ratios positive; texts and lists non-empty).
package com.yandex.div2;

import java.util.List;

public final class DivSeparatorTemplate {
    public static boolean A(List v) {
        return Checks.notEmpty(v);
    }

    public static boolean B(List v) {
        return Checks.notEmpty(v);
    }

    public static boolean b(List v) {
        return Checks.notEmpty(v);
    }

    public static boolean c(Double v) {
        return Checks.fraction(v);
    }

    public static boolean d(List v) {
        return Checks.notEmpty(v);
    }

    public static boolean f(List v) {
        return Checks.notEmpty(v);
    }

    public static boolean g(String v) {
        return Checks.notEmpty(v);
    }

    public static boolean h(List v) {
        return Checks.notEmpty(v);
    }

    public static boolean i(String v) {
        return Checks.notEmpty(v);
    }

    public static boolean j(Long v) {
        return Checks.nonNegative(v);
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

    public static boolean n(List v) {
        return Checks.notEmpty(v);
    }

    public static boolean o(List v) {
        return Checks.notEmpty(v);
    }

    public static boolean p(List v) {
        return Checks.notEmpty(v);
    }

    public static boolean q(Double v) {
        return Checks.fraction(v);
    }

    public static boolean r(List v) {
        return Checks.notEmpty(v);
    }

    public static boolean s(List v) {
        return Checks.notEmpty(v);
    }

    public static boolean t(List v) {
        return Checks.notEmpty(v);
    }

    public static boolean u(Long v) {
        return Checks.nonNegative(v);
    }

    public static boolean v(List v) {
        return Checks.notEmpty(v);
    }
}
