/*
 * Lists appointment registration orders, one row per YuyueguahaoOrderResult, showing the visit
 * time and the hospital name. setData replaces the list and redraws. getView inflates a fresh row
 * on every call and fills it from the item at that position.
 */
package com.ixradex.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.ixradex.framework.R;

import com.ixradex.module.in.YuyueguahaoOrderResult;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class YuyueguahaoOrderAdapter extends BaseAdapter {
    private Activity activity;
    public List<YuyueguahaoOrderResult> messages =new ArrayList<YuyueguahaoOrderResult>();

    public YuyueguahaoOrderAdapter(Activity activity) {
        this.activity = activity;
    }

    public void setData(List<YuyueguahaoOrderResult> list){
        // Null becomes an empty list, so the rows are cleared.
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

        convertView= LayoutInflater.from(activity).inflate(R.layout.yuyueguahao_order_listview,null);
            holder.pay_name_tv= (TextView) convertView.findViewById(R.id.pay_name_tv);
            holder.pay_time_tv= (TextView) convertView.findViewById(R.id.pay_time_tv);
            holder.pay_statu_type= (TextView) convertView.findViewById(R.id.pay_statu_type);
            holder.docname= (TextView) convertView.findViewById(R.id.docname);
        YuyueguahaoOrderResult bean =messages.get(position);

        new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(bean.getOrdertime());
        // Formats the visit date with a fixed-width pattern, so the substrings below always fall
        // on the same character positions.
        String Visitdate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(bean.getVisitdate());
        // Characters 5 to 7 hold the month, 8 to 10 the day and 11 to 16 the hour and minute. The
        // result takes the form MM月dd日, then two spaces, then HH:mm.
        holder.pay_time_tv.setText(Visitdate.substring(5,7)+"月"+Visitdate.substring(8,10)+"日  "+Visitdate.substring(11,16));

        // The docname label shows the hospital name.
        holder.docname.setText(bean.getHosname());


        return convertView;
    }



    class  Holder{
        public TextView pay_name_tv;
        public TextView pay_time_tv;
        public TextView pay_statu_type;
        public TextView docname;
    }
}
