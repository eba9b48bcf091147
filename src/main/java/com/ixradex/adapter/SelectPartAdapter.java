package com.ixradex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.ixradex.framework.R;

import com.ixradex.module.in.DzPartsResult;

/**
 * 选择部位: the body parts, in the rows of the area picker.
 */
public class SelectPartAdapter extends AdapterBase<DzPartsResult> {
    private Context context;

    public SelectPartAdapter(Context context) {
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
        ((TextView) convertView.findViewById(R.id.area_name)).setText(mList.get(position).getPartName());
        return convertView;
    }
}
