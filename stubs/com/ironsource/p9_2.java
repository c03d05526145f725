// Stand-in for the ironSource SDK's message reply: sends a reply to the success or fail callback the
// message named.
package com.ironsource;

import com.ironsource.sdk.controller.v_2;

import org.json.JSONObject;

public class p9_2 {
    private final v_2.u_2.d0_2 listener;

    public p9_2(v_2.u_2.d0_2 listener) {
        this.listener = listener;
    }

    public void a(o9_2 request, JSONObject reply) {
        listener.a(request.failCallback(), reply);
    }

    public void b(o9_2 request, JSONObject reply) {
        listener.a(request.successCallback(), reply);
    }
}
