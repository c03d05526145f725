// Stand-in for the DivKit schema class DivSelectTemplate: only the field checks the validators call, ruled by value type
// (lengths, sizes, counts and durations non-negative; alpha in 0..1; ratios positive; texts and lists non-empty).
package com.yandex.div2;

import java.util.List;

public final class DivSelectTemplate {
    public static boolean A(String v) {
        return Checks.notEmpty(v);
    }

    public static boolean a(Long v) {
        return Checks.nonNegative(v);
    }

    public static boolean B(List v) {
        return Checks.notEmpty(v);
    }

    public static boolean b(List v) {
        return Checks.notEmpty(v);
    }

    public static boolean C(List v) {
        return Checks.notEmpty(v);
    }

    public static boolean c(List v) {
        return Checks.notEmpty(v);
    }

    public static boolean D(List v) {
        return Checks.notEmpty(v);
    }

    public static boolean d(List v) {
        return Checks.notEmpty(v);
    }

    public static boolean E(String v) {
        return Checks.notEmpty(v);
    }

    public static boolean e(Long v) {
        return Checks.nonNegative(v);
    }

    public static boolean F(Double v) {
        return Checks.fraction(v);
    }

    public static boolean f(String v) {
        return Checks.notEmpty(v);
    }

    public static boolean G(Double v) {
        return Checks.fraction(v);
    }

    public static boolean g(String v) {
        return Checks.notEmpty(v);
    }

    public static boolean H(Long v) {
        return Checks.nonNegative(v);
    }

    public static boolean h(Long v) {
        return Checks.nonNegative(v);
    }

    public static boolean i(List v) {
        return Checks.notEmpty(v);
    }

    public static boolean j(String v) {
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

    public static boolean n(Long v) {
        return Checks.nonNegative(v);
    }

    public static boolean o(Long v) {
        return Checks.nonNegative(v);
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

    public static boolean s(String v) {
        return Checks.notEmpty(v);
    }

    public static boolean t(Long v) {
        return Checks.nonNegative(v);
    }

    public static boolean u(List v) {
        return Checks.notEmpty(v);
    }

    public static boolean v(List v) {
        return Checks.notEmpty(v);
    }

    public static boolean w(String v) {
        return Checks.notEmpty(v);
    }

    public static boolean x(String v) {
        return Checks.notEmpty(v);
    }

    public static boolean y(List v) {
        return Checks.notEmpty(v);
    }

    public static boolean z(Long v) {
        return Checks.nonNegative(v);
    }
}
