// Stand-in for the ironSource SDK's connectivity listener: keeps the strategy that watches the
// network and is told when the connection is lost, made or changed.
package com.ironsource;

import android.content.Context;

import org.json.JSONObject;

public abstract class n2_2 {
    public x5_2 a;

    public abstract void a();

    public abstract void a(String connectionType, JSONObject info);

    public abstract void b(String connectionType, JSONObject info);

    public void b(Context context) {
        a.a(context);
    }

    public void c(Context context) {
        a.b(context);
    }
}
