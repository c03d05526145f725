// Stand-in for the ironSource SDK's connectivity strategy: starts and stops watching the network.
package com.ironsource;

import android.content.Context;

public interface x5_2 {
    void a(Context context);
    void b(Context context);
}
