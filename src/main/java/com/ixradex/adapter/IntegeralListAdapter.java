/*
 * Lists integral records. Each row shows an amount, a consume way and a consume time reformatted
 * by changeTime. The row layout is inflated once per recycled view, and its three text views are
 * kept in a Hodler tag. changData swaps the whole list, and setSelectIndex stores a selection and
 * refreshes only when that selection changes.
 */
package com.ixradex.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.ixradex.framework.R;

import com.ixradex.module.in.PatIntegralRechargeRecordResult;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Describe:经验值列表
 */

public class IntegeralListAdapter extends BaseAdapter {
    /**
     * 上下文
     */
    private Context contex;
    private List<PatIntegralRechargeRecordResult> list = new ArrayList<PatIntegralRechargeRecordResult>();
    /**
     * Set once by the constructor. A value of 0 colours the amount green.
     */
    private int rechargeOrPurchase;
    private int selectIndex = 0;

    public IntegeralListAdapter(Context contex, List<PatIntegralRechargeRecordResult> list, int rechargeOrPurchase) {
        this.contex = contex;
        // The list passed in is kept as it is. getCount calls size on it, so it must not be null.
        this.list = list;
        this.rechargeOrPurchase = rechargeOrPurchase;
    }

    public void changData(List<PatIntegralRechargeRecordResult> list) {
        // Null is ignored, so the current rows stay.
        if (list == null) {
            return;
        }
        this.list = list;
        this.notifyDataSetChanged();
    }

    public PatIntegralRechargeRecordResult getBean(int index) {
        // Indexes the list directly, so an index outside 0 to size-1 throws
        // IndexOutOfBoundsException.
        return list.get(index);
    }

    public void setSelectIndex(int i) {
        // Skips the refresh when the same index is set again.
        if (selectIndex != i) {
            selectIndex = i;
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final PatIntegralRechargeRecordResult bean = list.get(position);
        final Hodler hodler;
        if (convertView == null) {
            hodler = new Hodler();
            convertView = LayoutInflater.from(contex).inflate(R.layout.antivity_wallet_item, null);
            hodler.countTV = (TextView) convertView.findViewById(R.id.wallet_item_money);
            hodler.timeTV = (TextView) convertView.findViewById(R.id.wallet_item_time);
            hodler.wayTV = (TextView) convertView.findViewById(R.id.wallet_item_way);
            convertView.setTag(hodler);
        }else {
            hodler= (Hodler) convertView.getTag();
        }
        //0 +   1 - ,
        if(rechargeOrPurchase == 0){
            // Green only when rechargeOrPurchase is 0.
            hodler.countTV.setTextColor(Color.GREEN);
        }
        String  way = "";
        // getConsumeWay must be non-null because equals is called on it. "1" gets a fixed label,
        // and any other value is shown as it is.
        if(bean.getConsumeWay().equals("1")) {
            way = "牛币兑换";
        }else{
            way =  bean.getConsumeWay();
        }

        // The amount is turned into text by string concatenation, so any numeric type prints in
        // its default form.
        hodler.countTV.setText(""+bean.getConsumeCount());
        hodler.wayTV.setText("- "+way);
        hodler.timeTV.setText(changeTime(""+bean.getConsumeTime()));
        return convertView;
    }
    /**
     * Parses text in the English "EEE MMM dd HH:mm:ss z yyyy" shape, the shape Date.toString
     * produces, and rewrites it as "yyyy-MM-dd HH:mm:ss" in the device's default time zone. A
     * ParseException is only printed, which leaves date null for the format call.
     */
    public String changeTime(String time){
                   SimpleDateFormat sf = new SimpleDateFormat("EEE MMM dd HH:mm:ss z yyyy", Locale.ENGLISH);
                  Date date = null;
                   try {
                              date = sf.parse(time);
                            } catch (ParseException e) {
                              e.printStackTrace();
                          }
                 SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return sdf.format(date);
    }

    class Hodler{
        public TextView countTV,timeTV,wayTV;
    }
}
