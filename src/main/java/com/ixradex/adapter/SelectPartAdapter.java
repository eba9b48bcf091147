/*
 * Each DzPartsResult is drawn only by getPartName, through SelectCheckTypeAdapter.nameRow, which
 * inflates a row or reuses convertView. Reaching the bottom does nothing.
 */
package com.ixradex.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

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
        return SelectCheckTypeAdapter.nameRow(context, convertView, mList.get(position).getPartName());
    }
}
