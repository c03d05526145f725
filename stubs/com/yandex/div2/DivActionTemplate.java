// Stand-in for the DivKit schema class DivActionTemplate: only the field checks the validators call, ruled by value type
// (lengths, sizes, counts and durations non-negative; alpha in 0..1; ratios positive; texts and lists non-empty).
package com.yandex.div2;

import java.util.List;

public final class DivActionTemplate {
    public static boolean a(String value) {
        return Checks.notEmpty(value);
    }

    public static boolean b(List value) {
        return Checks.notEmpty(value);
    }

    public static boolean c(String value) {
        return Checks.notEmpty(value);
    }

    public static boolean d(List value) {
        return Checks.notEmpty(value);
    }

    public static final class MenuItemTemplate {
        public static boolean a(List value) {
            return Checks.notEmpty(value);
        }

        public static boolean b(String value) {
            return Checks.notEmpty(value);
        }

        public static boolean c(String value) {
            return Checks.notEmpty(value);
        }

        public static boolean d(List value) {
            return Checks.notEmpty(value);
        }
    }
}
