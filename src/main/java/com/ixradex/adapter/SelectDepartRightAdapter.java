/*
 * Binds SearchDepartResult.Depart entries from AdapterBase's mList into select_depart_right_item
 * rows that show only the getKsmc text.
 */
package com.ixradex.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.ixradex.framework.R;

import com.ixradex.module.in.SearchDepartResult;

/**
 * 查询医院信息
 */
public class SelectDepartRightAdapter extends AdapterBase<SearchDepartResult.Depart> {
    private Context context;
    private String bzksid;
    private int posit;

    public void setBzksid(String bzksid) {
        this.bzksid = bzksid;
    }

    public void setPosit(int posit) {
        this.posit = posit;
    }

    public SelectDepartRightAdapter(Context context) {
        this.context = context;
    }

    @Override
    protected void onReachBottom() {
    }

    @Override
    protected View getExView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.select_depart_right_item, null);
            viewHolder.depart_name = (TextView) convertView.findViewById(R.id.depart_name);

            // The holder is kept in the view tag, so recycled rows skip the lookup.
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView
                    .getTag();
        }
        SearchDepartResult.Depart bean = mList.get(position);
        // A null entry is tolerated: the row is returned without its text being touched.
        if (bean != null) {
            // An empty or null name is also skipped, so the TextView keeps whatever text it had.
            if (!TextUtils.isEmpty(bean.getKsmc())) {
                viewHolder.depart_name.setText(bean.getKsmc());
            }
        }
        return convertView;
    }

    class ViewHolder {
        TextView depart_name;
    }
}
