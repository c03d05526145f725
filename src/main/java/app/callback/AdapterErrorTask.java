/*
 * Task that holds an adapter error's type, code and message until it runs, then passes all three
 * to the controller's x.
 */
package app.callback;

import com.ironsource.kc;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdapterErrorType;
import com.ironsource.y1_2;

public final class AdapterErrorTask extends kc {
    public final y1_2 controller;
    /**
     * Type, code and message are captured unchanged at construction and forwarded in this same
     * order, so the argument order here must match x.
     */
    public final AdapterErrorType errorType;
    public final int errorCode;
    public final String message;

    public AdapterErrorTask(y1_2 controller, AdapterErrorType errorType, int errorCode, String message) {
        this.controller = controller;
        this.errorType = errorType;
        this.errorCode = errorCode;
        this.message = message;
    }

    @Override
    public void a() {
        this.controller.x(this.errorType, this.errorCode, this.message);
    }
}
