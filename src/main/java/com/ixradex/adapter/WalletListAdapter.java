/*
 * Shows wallet records, one row per PatRechargeRecordResult, with the amount, the payment way and
 * the time. The caller supplies the initial list and a rechargeOrPurchase flag, and changData
 * swaps in new lists later. getView maps way code "5" to a fixed label and reformats each record's
 * time through changeTime.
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

import com.ixradex.module.in.PatRechargeRecordResult;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class WalletListAdapter extends BaseAdapter{
    private Context contex;
    /**
     * A value of zero colours every amount green; other values leave the layout's own colour.
     */
    private int rechargeOrPurchase;
    private List<PatRechargeRecordResult> list = new ArrayList<>();
    private int selectIndex = 0;

    public WalletListAdapter(Context contex, List<PatRechargeRecordResult> list, int rechargeOrPurchase) {
        this.contex = contex;
        // The given list is kept by reference, not copied.
        this.list = list;
        this.rechargeOrPurchase = rechargeOrPurchase;
    }

    public void changData(List<PatRechargeRecordResult> dataList) {
        // Null is ignored, so the rows already shown stay in place.
        if (dataList != null) {
            this.list = dataList;
            notifyDataSetChanged();
        }
    }

    /**
     * Gives direct access by position, since getItem returns null; an out-of-range position throws
     * from List.get.
     */
    public PatRechargeRecordResult getBean(int position) {
        return list.get(position);
    }

    public void setSelectIndex(int selectIndex) {
        // Redraws only when the index actually changes.
        if (this.selectIndex != selectIndex) {
            this.selectIndex = selectIndex;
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
        Hodler hodler ;
        PatRechargeRecordResult bean = list.get(position);
        if (convertView == null) {
            hodler = new Hodler();
            convertView = LayoutInflater.from(contex).inflate(R.layout.antivity_wallet_item, null);
            hodler.countTV = (TextView) convertView.findViewById(R.id.wallet_item_money);
            hodler.timeTV = (TextView) convertView.findViewById(R.id.wallet_item_time);
            hodler.wayTV = (TextView) convertView.findViewById(R.id.wallet_item_way);
            convertView.setTag(hodler);
        } else {
            hodler = (Hodler) convertView.getTag();
        }
        if (rechargeOrPurchase == 0) {
            hodler.countTV.setTextColor(Color.GREEN);
        }
        String way = "";
        // Code "5" maps to the fixed label "积分兑换", and any other way value is shown as it stands.
        // Every way text gets a "- " prefix below.
        if (bean.getWay().equals("5")){
             way = "积分兑换";
        }else {
             way = bean.getWay() ;
        }

        hodler.countTV.setText(""+bean.getCount());
        hodler.wayTV.setText("- " + way);
        // The time is turned into text first, so it must read in the Date.toString layout for
        // changeTime to reformat it.
        hodler.timeTV.setText(changeTime(""+bean.getTime()));
        return convertView;
    }

    public String changeTime(String str){
        // Parses the English Date.toString layout (weekday, month name, day, time, zone, year),
        // then rewrites it as year-month-day followed by a 24-hour time.
        SimpleDateFormat sf = new SimpleDateFormat("EEE MMM dd HH:mm:ss z yyyy",Locale.ENGLISH);
        Date date = null;
        try {
            date = sf.parse(str);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Unparseable input is shown as it came in
        if (date == null) {
            return str;
        }
        SimpleDateFormat sdf= new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return sdf.format(date);
    }

    class Hodler {
        public TextView countTV;
        public TextView wayTV;
        public TextView timeTV;
    }
}
