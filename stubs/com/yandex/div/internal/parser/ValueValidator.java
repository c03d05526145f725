// Stand-in for the DivKit layout library's field value check: tells whether one parsed value is allowed.
package com.yandex.div.internal.parser;

public interface ValueValidator<T> {
    boolean isValid(T value);
}
