package com.ixradex.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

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

    protected abstract void onReachBottom();
}
