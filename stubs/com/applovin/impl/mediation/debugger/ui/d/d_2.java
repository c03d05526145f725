// Stand-in for an obfuscated AppLovin SDK internal: a mediation debugger detail list, a list adapter whose data change is posted.
package com.applovin.impl.mediation.debugger.ui.d;

import android.widget.BaseAdapter;

public abstract class d_2 extends BaseAdapter {
}
