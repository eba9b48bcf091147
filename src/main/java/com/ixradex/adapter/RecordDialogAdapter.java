/*
 * Adapts plain strings to record_dialog_item rows. The public list field mirrors mList. Because
 * setList swaps in a new ArrayList, setData must re-point list afterwards or list would keep the
 * old rows.
 */
package com.ixradex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.ixradex.framework.R;

import java.util.List;

/**
 * The choices of ChooseTypeDialog, one line each.
 */
public class RecordDialogAdapter extends AdapterBase<String> {
    private Context context;
    public List<String> list = mList;

    public RecordDialogAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<String> list) {
        setList(list);
        this.list = mList;
    }

    @Override
    protected void onReachBottom() {
    }

    @Override
    protected View getExView(int position, View convertView, ViewGroup parent) {
        // Only new rows are inflated; recycled ones just get their text reset.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.record_dialog_item, null);
        }
        ((TextView) convertView.findViewById(R.id.record_dialog_item_tv)).setText(mList.get(position));
        return convertView;
    }
}
