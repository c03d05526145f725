// Stand-in for an obfuscated AppLovin SDK internal: a creative debugger list, a list adapter whose data change is posted.
package com.applovin.impl.a.a.b.a;

import android.widget.BaseAdapter;

public abstract class b_2 extends BaseAdapter {
}
