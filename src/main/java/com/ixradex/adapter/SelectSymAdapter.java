package com.ixradex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.ixradex.framework.R;

import com.ixradex.module.in.DzSymptomResult;

/**
 * 选择症状: the symptoms of a part, in the rows of the area picker.
 */
public class SelectSymAdapter extends AdapterBase<DzSymptomResult> {
    private Context context;

    public SelectSymAdapter(Context context) {
        this.context = context;
    }

    @Override
    protected void onReachBottom() {
    }

    @Override
    protected View getExView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.select_area_all_item, null);
        }
        ((TextView) convertView.findViewById(R.id.area_name)).setText(mList.get(position).getSymName());
        return convertView;
    }
}
