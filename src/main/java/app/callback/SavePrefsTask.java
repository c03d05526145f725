/*
 * Runnable that refreshes two values in the diagnostics store from a.p(context) and a.a(context),
 * then writes c and the session id to the private "CRep" shared preferences.
 */
package app.callback;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.ironsource.e3_2;

public final class SavePrefsTask implements Runnable {
    public final e3_2 store;
    public final Context context;
    public final String sessionId;

    public SavePrefsTask(e3_2 store, Context context, String sessionId) {
        this.store = store;
        this.context = context;
        this.sessionId = sessionId;
    }

    @Override
    public void run() {
        Context context = this.context;
        e3_2 diagnosticsStore = this.store;
        try {
            String first = diagnosticsStore.a.p(context);
            // An empty or null result leaves the earlier c in place, so an older value can still
            // be written below.
            if (!TextUtils.isEmpty(first)) {
                diagnosticsStore.c = first;
            }
            String second = diagnosticsStore.a.a(context);
            if (!TextUtils.isEmpty(second)) {
                diagnosticsStore.e = second;
            }
            // Only c (under "String1") and the session id are saved; e stays in memory only.
            // apply() commits in memory at once and writes to disk asynchronously.
            SharedPreferences.Editor editor = context.getSharedPreferences("CRep", Context.MODE_PRIVATE).edit();
            editor.putString("String1", diagnosticsStore.c);
            editor.putString("sId", this.sessionId);
            editor.apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
