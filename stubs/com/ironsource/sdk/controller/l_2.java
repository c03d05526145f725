// Stand-in for the ironSource SDK's controller interface: the calls the manager forwards to the
// controller (load, show, init and event calls per ad type).
package com.ironsource.sdk.controller;

import com.ironsource.bb_2;
import com.ironsource.h3_2;
import com.ironsource.i3_2;
import com.ironsource.j3_2;
import com.ironsource.t3_2;

import org.json.JSONObject;

import java.util.Map;

public interface l_2 {
    void a(String key, String value, bb_2 listener);
    void a(String key, i3_2 listener);
    void a(String key, String value, t3_2 ad, j3_2 listener);
    void a(String key, String value, t3_2 ad, i3_2 listener);
    void a(String key, String value, t3_2 ad, h3_2 listener);
    void a(JSONObject params, j3_2 listener);
    void a(JSONObject params, i3_2 listener);
    void a(JSONObject params, h3_2 listener);
    void a(JSONObject params);
    void a(t3_2 ad, Map params, i3_2 listener);
    void a(t3_2 ad, Map params, h3_2 listener);
    void a(t3_2 ad);
    void b(t3_2 ad);
}
