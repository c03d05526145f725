// Stand-in for the DivKit schema class DivSelectTemplate: only the field checks the validators call, ruled by value type
// (lengths, sizes, counts and durations non-negative; alpha in 0..1; ratios positive; texts and lists non-empty).
package com.yandex.div2;

import java.util.List;

public final class DivSelectTemplate {
    public static boolean A(String value) {
        return Checks.notEmpty(value);
    }

    public static boolean a(Long value) {
        return Checks.nonNegative(value);
    }

    public static boolean B(List value) {
        return Checks.notEmpty(value);
    }

    public static boolean b(List value) {
        return Checks.notEmpty(value);
    }

    public static boolean C(List value) {
        return Checks.notEmpty(value);
    }

    public static boolean c(List value) {
        return Checks.notEmpty(value);
    }

    public static boolean D(List value) {
        return Checks.notEmpty(value);
    }

    public static boolean d(List value) {
        return Checks.notEmpty(value);
    }

    public static boolean E(String value) {
        return Checks.notEmpty(value);
    }

    public static boolean e(Long value) {
        return Checks.nonNegative(value);
    }

    public static boolean F(Double value) {
        return Checks.fraction(value);
    }

    public static boolean f(String value) {
        return Checks.notEmpty(value);
    }

    public static boolean G(Double value) {
        return Checks.fraction(value);
    }

    public static boolean g(String value) {
        return Checks.notEmpty(value);
    }

    public static boolean H(Long value) {
        return Checks.nonNegative(value);
    }

    public static boolean h(Long value) {
        return Checks.nonNegative(value);
    }

    public static boolean i(List value) {
        return Checks.notEmpty(value);
    }

    public static boolean j(String value) {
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

    public static boolean n(Long value) {
        return Checks.nonNegative(value);
    }

    public static boolean o(Long value) {
        return Checks.nonNegative(value);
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

    public static boolean s(String value) {
        return Checks.notEmpty(value);
    }

    public static boolean t(Long value) {
        return Checks.nonNegative(value);
    }

    public static boolean u(List value) {
        return Checks.notEmpty(value);
    }

    public static boolean v(List value) {
        return Checks.notEmpty(value);
    }

    public static boolean w(String value) {
        return Checks.notEmpty(value);
    }

    public static boolean x(String value) {
        return Checks.notEmpty(value);
    }

    public static boolean y(List value) {
        return Checks.notEmpty(value);
    }

    public static boolean z(Long value) {
        return Checks.nonNegative(value);
    }
}
