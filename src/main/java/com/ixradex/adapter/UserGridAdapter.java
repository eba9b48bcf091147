/*
 * Shows each account as a user_grid_item cell with getYhxm. The public list field is set after
 * setList because setList makes a new ArrayList, so list refers to the shown rows only until
 * setList runs again.
 */
package com.ixradex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.ixradex.framework.R;

import com.ixradex.module.in.LoginUserResult;

import java.util.List;

/**
 * 切换子账户: the accounts of the logged-in patient, one cell each with the name.
 */
public class UserGridAdapter extends AdapterBase<LoginUserResult> {
    private Context context;
    public List<LoginUserResult> list;

    public UserGridAdapter(Context context, List<LoginUserResult> list) {
        this.context = context;
        setList(list);
        this.list = mList;
    }

    @Override
    protected void onReachBottom() {
    }

    @Override
    protected View getExView(int position, View convertView, ViewGroup parent) {
        // Only new cells are inflated; recycled ones get their name reset.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.user_grid_item, null);
        }
        ((TextView) convertView.findViewById(R.id.user_name_tv)).setText(mList.get(position).getYhxm());
        return convertView;
    }
}
