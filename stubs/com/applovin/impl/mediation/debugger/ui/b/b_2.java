// Stand-in for an AppLovin mediation-debugger list adapter (R8 name ...debugger.ui.b.b_2): a list adapter over its rows.
package com.applovin.impl.mediation.debugger.ui.b;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;
import java.util.ArrayList;
import java.util.List;

public class b_2 extends BaseAdapter {
    public final List<Object> rows = new ArrayList<>();

    @Override
    public int getCount() {
        return rows.size();
    }

    @Override
    public Object getItem(int position) {
        return rows.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView view = convertView instanceof TextView ? (TextView) convertView : new TextView(parent.getContext());
        view.setText(String.valueOf(rows.get(position)));
        return view;
    }
}
