// Stand-in for the ironSource SDK's broadcast connectivity strategy: listens for connectivity
// broadcasts and reports the active network's type, or the loss of it.
package com.ironsource.sdk.service.Connectivity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.ironsource.n2_2;
import com.ironsource.x5_2;

import org.json.JSONObject;

public class BroadcastReceiverStrategy implements x5_2 {
    private final n2_2 listener;
    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
            if (info == null || !info.isConnected()) {
                listener.a();
            } else {
                listener.a(info.getType() == ConnectivityManager.TYPE_WIFI ? "wifi" : "cellular", new JSONObject());
            }
        }
    };

    public BroadcastReceiverStrategy(n2_2 listener) {
        this.listener = listener;
    }

    @Override
    public void a(Context context) {
        context.registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    @Override
    public void b(Context context) {
        context.unregisterReceiver(receiver);
    }
}
