// Stand-in for the ironSource SDK's ad unit: a named unit that can be stopped, keeps the last
// adapter error, describes itself for events and is handed back to its manager.
package com.ironsource;

import com.ironsource.mediationsdk.adunit.adapter.utility.AdapterErrorType;

import java.util.HashMap;
import java.util.Map;

public class y1_2 {
    public interface Manager {
        void f(y1_2 unit);
    }

    public final String name;
    public final Manager b;
    public a0_2 d;
    public boolean stopped;
    public String lastError;

    public y1_2(String name, Manager manager, a0_2 eventSink) {
        this.name = name;
        this.b = manager;
        this.d = eventSink;
    }

    public String u(String detail) {
        return detail == null ? name : name + " - " + detail;
    }

    public Map<String, Object> C() {
        Map<String, Object> data = new HashMap<>();
        data.put("adUnit", name);
        data.put("stopped", stopped);
        return data;
    }

    public void o() {
        stopped = true;
    }

    public void x(AdapterErrorType type, int code, String message) {
        lastError = type + " " + code + " " + message;
    }
}
