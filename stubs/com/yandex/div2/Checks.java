// Stand-in for the DivKit schema classes' shared rules: the checks each field type gets in this stand-in.
package com.yandex.div2;

import java.util.List;

final class Checks {
    private Checks() {}

    static boolean nonNegative(Long value) {
        return value >= 0;
    }

    static boolean positive(Double value) {
        return value > 0;
    }

    static boolean fraction(Double value) {
        return value >= 0 && value <= 1;
    }

    static boolean notEmpty(String value) {
        return !value.isEmpty();
    }

    static boolean notEmpty(List value) {
        return !value.isEmpty();
    }
}
