/*
 * A Runnable that can be cancelled, queried for activity and posted to a Handler.
 */
package com.velvovik.sdk.base;

import android.os.Handler;

public interface CancelableTask extends Runnable {

    void cancel();

    boolean isActive();

    void postTo(Handler mainThread);
}
