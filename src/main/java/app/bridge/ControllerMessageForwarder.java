/*
 * Implements qe by combining each message and its payload, serialized with toString, into one
 * value through v_2.m and passing that value to controller.q.
 */
package app.bridge;

import com.ironsource.qe;

import org.json.JSONObject;

public final class ControllerMessageForwarder implements qe {
    public final com.ironsource.sdk.controller.v_2 controller;

    public ControllerMessageForwarder(com.ironsource.sdk.controller.v_2 controller) {
        this.controller = controller;
    }

    @Override public void a(String msg, JSONObject payload) {
        this.controller.q(com.ironsource.sdk.controller.v_2.m(msg, payload.toString()));
    }
}
