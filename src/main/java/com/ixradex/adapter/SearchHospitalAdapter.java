/*
 * Binds HospitalListResult entries from AdapterBase's mList into hospital rows showing the name,
 * the getYydjmc level text, getYydz in comment_score_tv, and an image loaded through Glide. Each
 * text field is checked for emptiness before it is written.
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

import com.bumptech.glide.Glide;
import com.ixradex.module.in.HospitalListResult;

/**
 * 查询医院信息
 */
public class SearchHospitalAdapter extends AdapterBase<HospitalListResult> {
    private Context context;

    public SearchHospitalAdapter(Context context) {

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
            convertView = LayoutInflater.from(context).inflate(R.layout.select_hospital_item, null);
            viewHolder.hos_iv = (ImageView) convertView.findViewById(R.id.hos_iv);
            viewHolder.hospital_name_tv = (TextView) convertView.findViewById(R.id.hospital_name_tv);
            viewHolder.hospital_level_tv = (TextView) convertView.findViewById(R.id.hospital_level_tv);
            viewHolder.comment_score_tv = (TextView) convertView.findViewById(R.id.comment_score_tv);
            // The holder is kept in the view tag, so recycled rows skip the four findViewById
            // lookups.
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView
                    .getTag();
        }
        HospitalListResult bean = mList.get(position);
        if (!TextUtils.isEmpty(bean.getYymc())) {
            viewHolder.hospital_name_tv.setText(bean.getYymc());
        }
        // As with the name, an empty level leaves the current text in place.
        if (!TextUtils.isEmpty(bean.getYydjmc())) {
            viewHolder.hospital_level_tv.setText(bean.getYydjmc());
        }
        // Unlike name and level, an empty getYydz clears comment_score_tv instead of leaving the
        // old text.
        if (!TextUtils.isEmpty(bean.getYydz())) {
            viewHolder.comment_score_tv.setText(bean.getYydz());
        } else {
            viewHolder.comment_score_tv.setText("");
        }

        // Shows hospital_null_two while the image at getYytp loads.
        Glide.with(context).load(bean.getYytp()).placeholder(R.drawable.hospital_null_two).into(viewHolder.hos_iv);

        return convertView;
    }

    class ViewHolder {

        TextView hospital_name_tv;
        TextView hospital_level_tv;
        TextView comment_score_tv;
        ImageView hos_iv;

    }
}
