// Stand-in for the ironSource SDK's message sink: takes a named message with its JSON payload.
package com.ironsource;

import org.json.JSONObject;

public interface qe {
    void a(String message, JSONObject payload);
}
