/*
 * Shows medical records in record_item rows: a fixed "病历" label, the record date, the symptom and
 * the treatment. Rows are reused through a Holder in the view's tag. setDataSource swaps in a new
 * list, and reaching the bottom loads nothing more.
 */
package com.ixradex.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.ixradex.framework.R;

import com.ixradex.module.in.MedicalRecord;

import java.text.SimpleDateFormat;
import java.util.List;

/**
 * 病历列表: rows in the style of the record list, the symptom over the treatment.
 */
public class MedicalRecordAdapter extends AdapterBase<MedicalRecord> {
    /**
     * Dates show as year-month-day with no time of day. The adapter keeps one formatter for all
     * its rows.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

    public void setDataSource(List<MedicalRecord> list) {
        setList(list);
    }

    @Override
    protected void onReachBottom() {
    }

    @Override
    protected View getExView(int position, View convertView, ViewGroup parent) {
        Holder holder;
        if (convertView == null) {
            holder = new Holder();
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.record_item, null);
            holder.type_tv = (TextView) convertView.findViewById(R.id.type_tv);
            holder.time_tv = (TextView) convertView.findViewById(R.id.time_tv);
            holder.record_name = (TextView) convertView.findViewById(R.id.record_name);
            holder.record_detail = (TextView) convertView.findViewById(R.id.record_detail);
            // The row layout has a price field that this list does not use. Hiding it once at
            // inflation is enough, because recycled rows keep it GONE.
            convertView.findViewById(R.id.record_price_tv).setVisibility(View.GONE);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        MedicalRecord record = mList.get(position);
        holder.type_tv.setText("病历");
        // A null recordtime leaves the time empty, since format would fail on null.
        holder.time_tv.setText(record.getRecordtime() == null ? "" : dateFormat.format(record.getRecordtime()));
        holder.record_name.setText(record.getZhengzhuang());
        holder.record_detail.setText(record.getPatienttreatment());
        return convertView;
    }

    class Holder {
        TextView type_tv;
        TextView time_tv;
        TextView record_name;
        TextView record_detail;
    }
}
