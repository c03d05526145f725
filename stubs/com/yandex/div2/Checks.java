// Stand-in for the DivKit schema classes' shared rules: the checks each field type gets in this stand-in.
package com.yandex.div2;

import java.util.List;

final class Checks {
    private Checks() {}

    static boolean nonNegative(Long v) {
        return v >= 0;
    }

    static boolean positive(Double v) {
        return v > 0;
    }

    static boolean fraction(Double v) {
        return v >= 0 && v <= 1;
    }

    static boolean notEmpty(String v) {
        return !v.isEmpty();
    }

    static boolean notEmpty(List v) {
        return !v.isEmpty();
    }
}
