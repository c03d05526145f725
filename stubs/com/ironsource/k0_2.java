// Stand-in for the ironSource SDK's ad settings read from a parcel; k() sets the defaults.
package com.ironsource;

import org.json.JSONException;
import org.json.JSONObject;

public class k0_2 {
    public boolean e;
    public boolean n;
    public boolean o;
    public int f;
    public String b;
    public String c;
    public String d;
    public String k;
    public String l;
    public JSONObject m;
    public JSONObject p;

    public k0_2(int f) {
        this.f = f;
    }

    public void k() {
        e = n = o = false;
        f = 0;
        b = c = d = k = l = "";
        m = new JSONObject();
        p = new JSONObject();
    }

    public static JSONObject a(String json) throws JSONException {
        return new JSONObject(json);
    }
}
