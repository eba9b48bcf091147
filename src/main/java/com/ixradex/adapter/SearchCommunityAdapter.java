/*
 * Binds HospitalListResult entries from AdapterBase's mList into select_community_item rows,
 * writing only the name text on each bind.
 */
package com.ixradex.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ixradex.framework.R;

import com.ixradex.module.in.HospitalListResult;

/**
 * 查询医院信息
 */
public class SearchCommunityAdapter extends AdapterBase<HospitalListResult> {
    private Context context;

    public SearchCommunityAdapter(Context context) {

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
            convertView = LayoutInflater.from(context).inflate(R.layout.select_community_item, null);
            viewHolder.hos_iv = (ImageView) convertView.findViewById(R.id.hos_iv);
            viewHolder.hospital_name_tv = (TextView) convertView.findViewById(R.id.hospital_name_tv);
            viewHolder.hos_address_tv = (TextView) convertView.findViewById(R.id.hos_address_tv);

            // The holder is kept in the view tag, so recycled rows skip the findViewById lookups.
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView
                    .getTag();
        }
        HospitalListResult bean = mList.get(position);
        // An empty or null name is skipped and the TextView keeps its current text.
        if (!TextUtils.isEmpty(bean.getYymc())) {
            viewHolder.hospital_name_tv.setText(bean.getYymc());
        }


        return convertView;
    }

    class ViewHolder {

        TextView hospital_name_tv;
        TextView hos_address_tv;
        ImageView hos_iv;

    }
}
