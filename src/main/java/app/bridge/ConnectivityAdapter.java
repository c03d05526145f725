/*
 * Bridges connectivity events from a chosen x5_2 strategy to the v_2 controller: the constructor
 * picks the strategy and stores it in the inherited field a. The callbacks forward only while
 * controller.j is true: the no-argument a reports "none" through controller.m, a with arguments
 * reports the given type the same way, and b puts the type into the info JSON and passes it to
 * controller.e.
 */
package app.bridge;

import android.content.Context;

import com.ironsource.n2_2;
import com.ironsource.oa_2;
import com.ironsource.sdk.service.Connectivity.BroadcastReceiverStrategy;
import com.ironsource.sdk.utils.Logger;
import com.ironsource.x5_2;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Connectivity adapter that forwards network changes to the controller.
 * Uses a broadcast receiver strategy when {@code connectivityStrategy} is 1 or the
 * network state permission is missing, otherwise {@link oa_2}.
 */
public final class ConnectivityAdapter extends n2_2 {
    public final com.ironsource.sdk.controller.v_2 controller;

    public ConnectivityAdapter(com.ironsource.sdk.controller.v_2 controller, JSONObject config, Context context) {
        this.controller = controller;
        x5_2 strategy;
        // optInt returns 0 for a missing or non-numeric key, so a config without
        // connectivityStrategy falls through to the permission check.
        if (config.optInt("connectivityStrategy") == 1) {
            strategy = new BroadcastReceiverStrategy(this);
        } else {
            if (!com.ironsource.p0_2.c(context, "android.permission.ACCESS_NETWORK_STATE")) {
                strategy = new BroadcastReceiverStrategy(this);
            } else {
                strategy = new oa_2(this);
            }
        }
        this.a = strategy;
        Logger.i("n2", "created ConnectivityAdapter with strategy ".concat(strategy.getClass().getSimpleName()));
    }

    @Override
    public void a() {
        com.ironsource.sdk.controller.v_2 controller = this.controller;
        // While controller.j is false, every callback here is dropped, not queued.
        if (controller.j) {
            controller.m("none");
        }
    }

    @Override
    public void b(String connectionType, JSONObject info) {
        // A null info is ignored before controller.j is even checked.
        if (info != null) {
            com.ironsource.sdk.controller.v_2 controller = this.controller;
            if (controller.j) {
                try {
                    // put overwrites any connectionType already in info and changes the caller's
                    // object in place.
                    info.put("connectionType", connectionType);
                    controller.e(info);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void a(String connectionType, JSONObject info) {
        com.ironsource.sdk.controller.v_2 controller = this.controller;
        if (controller.j) {
            controller.m(connectionType);
        }
    }
}
