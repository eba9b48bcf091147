/*
 * Serves the fixed share labels, each in a share_item row. The item at a position is its label,
 * and the id is the position itself.
 */
package com.ixradex.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.ixradex.framework.R;

/**
 * The share targets of SharePopupWindow, in the order it reads: 0 WeChat, 1 Moments.
 */
public class ShareAdapter extends BaseAdapter {
    private Activity activity;
    /**
     * Adding or reordering labels changes which target each tapped index means to the caller.
     */
    private String[] names = {"微信", "朋友圈"};

    public ShareAdapter(Activity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return names.length;
    }

    @Override
    public Object getItem(int position) {
        return names[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.share_item, null);
        }
        ((TextView) convertView.findViewById(R.id.share_name_tv)).setText(names[position]);
        return convertView;
    }
}
