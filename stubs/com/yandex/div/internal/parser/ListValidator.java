// Stand-in for the DivKit layout library's list field check: tells whether one parsed list is allowed.
package com.yandex.div.internal.parser;

import java.util.List;

public interface ListValidator<T> {
    boolean isValid(List<T> list);
}
