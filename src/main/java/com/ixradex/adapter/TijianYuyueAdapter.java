/*
 * Lists physical-examination bookings, one row per PhysicalExaminationResult, with the booked
 * person's name and the booking time. getView compares each item's hyzk value with the value in
 * the row before it to choose a colour for the status label. setData replaces the list and
 * redraws.
 */
package com.ixradex.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.ixradex.framework.R;

import com.ixradex.module.in.PhysicalExaminationResult;

import java.util.ArrayList;
import java.util.List;

public class TijianYuyueAdapter extends BaseAdapter {
    private Activity activity;
    public List<PhysicalExaminationResult> messages =new ArrayList<PhysicalExaminationResult>();

    public TijianYuyueAdapter(Activity activity) {
        this.activity = activity;
    }

    public void setData(List<PhysicalExaminationResult> list){
        // Null becomes an empty list, so this call can clear the rows.
        if (list == null) {
            list = new ArrayList<>();
        }
        this.messages = list;
        notifyDataSetChanged();


    }
    @Override
    public int getCount() {
        return messages.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        Holder holder=new Holder();

        // A fresh row is inflated on every call and the passed convertView is not reused, so no
        // tag lookup is needed.
        convertView= LayoutInflater.from(activity).inflate(R.layout.tijianyuyue_pay_listview,null);
            holder.pay_name_tv= (TextView) convertView.findViewById(R.id.pay_name_tv);
            holder.pay_time_tv= (TextView) convertView.findViewById(R.id.pay_time_tv);
            holder.pay_statu_type= (TextView) convertView.findViewById(R.id.pay_statu_type);
        PhysicalExaminationResult bean =messages.get(position);
        // The first row has no predecessor, so it compares against an empty string and counts as
        // changed whenever its own hyzk is non-empty.
        String upStatues = "";
        if (position>0)
            upStatues = messages.get(position-1).getHyzk();
        String titleStatues = bean.getHyzk();

            boolean sameAsPrevious = titleStatues.equals(upStatues);

            // The status text turns orange when hyzk changes to "已婚" and back_9 when it changes to
            // anything else. Rows that repeat the previous value keep the layout's colour. Every
            // branch sets both the status label and the name label to GONE.
            if (!sameAsPrevious && "已婚".equals(titleStatues)) {
                holder.pay_statu_type.setVisibility(View.GONE);
                holder.pay_statu_type.setTextColor(activity.getResources().getColor(R.color.text_orange));
                holder.pay_name_tv.setVisibility(View.GONE);
            }else if (!sameAsPrevious && !"已婚".equals(titleStatues)){
                holder.pay_statu_type.setVisibility(View.GONE);
                holder.pay_statu_type.setTextColor(activity.getResources().getColor(R.color.back_9));
                holder.pay_name_tv.setVisibility(View.GONE);
            }else if ("已婚".equals(titleStatues)){
                holder.pay_statu_type.setVisibility(View.GONE);
                holder.pay_name_tv.setVisibility(View.GONE);
            }else {

                holder.pay_statu_type.setVisibility(View.GONE);
                holder.pay_name_tv.setVisibility(View.GONE);
            }

        // The name is still set here even though the branches above hide its label.
        holder.pay_name_tv.setText(bean.getYyrxm());
        holder.pay_time_tv.setText(bean.getYysj());

        return convertView;
    }



    class  Holder{
        public TextView pay_name_tv;
        public TextView pay_time_tv;
        public TextView pay_statu_type;
    }
}
