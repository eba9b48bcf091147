package com.ixradex.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the list adapters: the rows are held in mList, each row is built by getExView, and
 * onReachBottom is told when the last row is shown.
 */
public abstract class AdapterBase<T> extends BaseAdapter {
    public List<T> mList = new ArrayList<T>();

    /**
     * Replaces the rows with a copy of list (none when list is null) and refreshes.
     */
    public void setList(List<T> list) {
        mList = new ArrayList<T>();
        appendToList(list);
    }

    /**
     * Adds the rows of list after the present ones and refreshes.
     */
    public void appendToList(List<T> list) {
        if (list != null) {
            mList.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public T getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (position == getCount() - 1) {
            onReachBottom();
        }
        return getExView(position, convertView, parent);
    }

    protected abstract View getExView(int position, View convertView, ViewGroup parent);

    /** A row of Android's simple_list_item_2 (convertView, else a new one): text1 above, text2 below. */
    protected static View twoLineRow(View convertView, ViewGroup parent, String text1, String text2) {
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext())
                    .inflate(android.R.layout.simple_list_item_2, parent, false);
        }
        ((TextView) convertView.findViewById(android.R.id.text1)).setText(text1);
        ((TextView) convertView.findViewById(android.R.id.text2)).setText(text2);
        return convertView;
    }

    protected abstract void onReachBottom();
}
