// Stand-in for an obfuscated AppLovin SDK internal: a mediation debugger list, a list adapter whose data change is posted.
package com.applovin.impl.mediation.debugger.ui.b;

import android.widget.BaseAdapter;

public abstract class b_2 extends BaseAdapter {
}
