package com.ixradex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.ixradex.framework.R;

/**
 * 选择检查类型: the type names, in the rows of the area picker.
 */
public class SelectCheckTypeAdapter extends AdapterBase<String> {
    private Context context;

    public SelectCheckTypeAdapter(Context context) {
        this.context = context;
    }

    @Override
    protected void onReachBottom() {
    }

    @Override
    protected View getExView(int position, View convertView, ViewGroup parent) {
        return nameRow(context, convertView, mList.get(position));
    }

    /** A row of the area picker (convertView, else a new one) showing name; the part and symptom lists use it too. */
    static View nameRow(Context context, View convertView, String name) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.select_area_all_item, null);
        }
        ((TextView) convertView.findViewById(R.id.area_name)).setText(name);
        return convertView;
    }
}
