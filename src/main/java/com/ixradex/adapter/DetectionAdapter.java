/*
 * Rows are built from detection_item and reused: the two TextViews are looked up once and kept as
 * a ViewHolder in the row's tag. The whole list arrives through the constructor, and reaching the
 * bottom loads nothing more.
 */
package com.ixradex.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.ixradex.framework.R;

import com.ixradex.module.in.ZyHealthDiaryResult;
import com.ixradex.utile.DateUtil;

import java.util.List;

/**
 * 慢病记录明细: one row per reading, its time and its value(s).
 */
public class DetectionAdapter extends AdapterBase<ZyHealthDiaryResult> {

    public DetectionAdapter(List<ZyHealthDiaryResult> list) {
        setList(list);
    }

    @Override
    protected void onReachBottom() {
    }

    @Override
    protected View getExView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A recycled row already carries its holder, so only new rows inflate and look up their
        // views.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.detection_item, null);
            holder = new ViewHolder();
            holder.timeTv = (TextView) convertView.findViewById(R.id.detection_time_tv);
            holder.valueTv = (TextView) convertView.findViewById(R.id.detection_value_tv);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        ZyHealthDiaryResult bean = mList.get(position);
        // A null regDate leaves the time empty instead of passing null to DateUtil.
        holder.timeTv.setText(bean.getRegDate() == null ? "" : DateUtil.getTimeYMDHM(bean.getRegDate()));
        String value = bean.getData1();
        // A second value is appended after a slash: data1 "120" with data2 "80" shows "120/80".
        // When data2 is null or empty, only data1 is shown.
        if (!TextUtils.isEmpty(bean.getData2())) {
            value += "/" + bean.getData2();
        }
        holder.valueTv.setText(value);
        return convertView;
    }

    class ViewHolder {
        TextView timeTv;
        TextView valueTv;
    }
}
