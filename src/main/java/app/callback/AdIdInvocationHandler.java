/*
 * Reflective proxy handler that reads getId() from the first argument of any proxied call and
 * stores a non-empty result in the store's f; every call returns null, whatever the method.
 */
package app.callback;

import android.text.TextUtils;

import com.ironsource.y3_2;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

public final class AdIdInvocationHandler implements InvocationHandler {
    public final y3_2 store;

    public AdIdInvocationHandler(y3_2 store) {
        this.store = store;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) {
        try {
            // Runs only when a first argument exists and is non-null.
            if (!(args == null || args.length <= 0 || args[0] == null)) {
                String id = args[0].getClass().getMethod("getId", new Class[0]).invoke(args[0], new Object[0]).toString();
                if (!TextUtils.isEmpty(id)) {
                    this.store.f = id;
                }
            }
            return null;
        } catch (Exception ignored) {
            return null;
        }
    }
}
