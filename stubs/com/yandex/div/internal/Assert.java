// Stand-in for Yandex DivKit's internal Assert: fail() raises an AssertionError with the message.
package com.yandex.div.internal;

public final class Assert {
    private Assert() {}

    public static void fail(String message) {
        throw new AssertionError(message);
    }
}
