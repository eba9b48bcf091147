package com.ixradex.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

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
        return SelectCheckTypeAdapter.nameRow(context, convertView, mList.get(position).getSymName());
    }
}
