/*
 * Adapts ControllerEventListener.onEvent to v_2.g, passing event, type and adInfo through
 * unchanged. It does no filtering and holds no other state.
 */
package app.bridge;

import com.ironsource.f7_2;
import com.ironsource.t3_2;
import com.ironsource.sdk.controller.v_2;

public final class ControllerEventForwarderE implements ControllerEventListener {
    public final v_2 controller;

    public ControllerEventForwarderE(v_2 controller) {
        this.controller = controller;
    }

    @Override
    public final void onEvent(String event, f7_2.e_2 type, t3_2 adInfo) {
        this.controller.g(event, type, adInfo);
    }
}
