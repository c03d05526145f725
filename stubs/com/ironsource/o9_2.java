// Stand-in for the ironSource SDK's controller message: a JSON object naming the function, its
// parameters and the callbacks for success and failure.
package com.ironsource;

import org.json.JSONException;
import org.json.JSONObject;

public class o9_2 {
    private final JSONObject message;

    public o9_2(JSONObject message) {
        this.message = message;
    }

    public String b() {
        return message.optString("functionName");
    }

    public JSONObject c() {
        JSONObject params = message.optJSONObject("functionParams");
        return params != null ? params : new JSONObject();
    }

    /** A new reply object that starts as a copy of the parameters. */
    public JSONObject e() {
        try {
            return new JSONObject(c().toString());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    public String successCallback() {
        return message.optString("success");
    }

    public String failCallback() {
        return message.optString("fail");
    }
}
