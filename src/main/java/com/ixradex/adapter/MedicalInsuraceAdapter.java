/*
 * Lists prescriptions in two groups, status "0" first and every other status after, with a header
 * above the first row of each group. setData turns null into an empty list and orders it with
 * listOrder. getView then compares each row's status with the previous row's to decide whether to
 * show the header. It shows the prescriber name only on rows with status "0".
 */
package com.ixradex.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.ixradex.framework.R;

import com.ixradex.module.in.PrescriptionInfoResult;
import com.ixradex.utile.DateUtil;

import java.util.ArrayList;
import java.util.List;

public class MedicalInsuraceAdapter extends BaseAdapter{
    public List<PrescriptionInfoResult> messages = new ArrayList<PrescriptionInfoResult>();
    private Activity activity;
    public  MedicalInsuraceAdapter(Activity activity){
        this.activity = activity;
    }

    public void setData( List<PrescriptionInfoResult>  listTemp){
        // Null becomes an empty list, so getCount can always call size().
        if(listTemp == null){
            listTemp = new ArrayList<PrescriptionInfoResult>();
        }
        this.messages = listOrder(listTemp);
        this.notifyDataSetChanged();
    }
    /**
     * Reorders the given list in place and returns that same list. Each pass swaps item j with
     * item j+1 whenever item j's status is not "0", carrying such items toward the end, so items
     * with status "0" finish first. Statuses [1, 0, 2] become [0, 2, 1].
     */
    public  List<PrescriptionInfoResult> listOrder( List<PrescriptionInfoResult> listTemp){
        if(listTemp.size() != 0){
            for (int i = 0; i < listTemp.size() - 1; i++) {
                for (int j = 0; j < listTemp.size() - 1-i; j++) {
                    if (!listTemp.get(j).getPrescriptionStatue().equals("0")) {
                        PrescriptionInfoResult temp1 = listTemp.get(j);
                        PrescriptionInfoResult temp2 = listTemp.get(j + 1);
                        listTemp.remove(j);
                        listTemp.add(j, temp2);
                        listTemp.remove(j + 1);
                        listTemp.add(j + 1, temp1);
                    }
                }
            }
        }
        return listTemp;
    }

    @Override
    public int getCount() {
        return messages.size();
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
        final Holder holder ;
        if(convertView == null){
            holder = new Holder();
            convertView = LayoutInflater.from(activity).inflate(R.layout.medicalnsurance_pay_listview, null);
            holder.pay_name_tv = (TextView) convertView.findViewById(R.id.pay_name_tv) ;
            holder.pay_time_tv = (TextView) convertView.findViewById(R.id.pay_time_tv) ;
            holder.pay_statu_type = (TextView) convertView.findViewById(R.id.pay_statu_type) ;
            convertView.setTag(holder);
        }else{
            holder = (Holder) convertView.getTag();
        }
        PrescriptionInfoResult bean = messages.get(position);
        String upStatues = "";
        // For the first row upStatues stays empty, so a header is always shown there.
        if(position > 0){
            upStatues = messages.get(position - 1).getPrescriptionStatue();
        }
        // Must be non-null because equals is called on it.
        String titleStatues = bean.getPrescriptionStatue();
        boolean sameAsPrevious = titleStatues.equals(upStatues);
        // Statuses [0, 0, 1] give: row 0 the pending header and the name, row 1 the name only, and
        // row 2 the paid header with no name. Every branch sets the visibility of both views, so a
        // reused row carries nothing over from its last use.
        if(!sameAsPrevious && titleStatues.equals("0")){
            holder.pay_statu_type.setVisibility(View.VISIBLE);
            holder.pay_statu_type.setText("待支付订单");
            holder.pay_statu_type.setTextColor(activity.getResources().getColor(R.color.text_orange));
            holder.pay_name_tv.setVisibility(View.VISIBLE);
        }else if(!sameAsPrevious  && !titleStatues.equals("0") ){
            holder.pay_statu_type.setVisibility(View.VISIBLE);
            holder.pay_statu_type.setText("已支付订单");
            holder.pay_statu_type.setTextColor(activity.getResources().getColor(R.color.back_9));
            holder.pay_name_tv.setVisibility(View.GONE);
        }else if(titleStatues.equals("0")){
            holder.pay_statu_type.setVisibility(View.GONE);
            holder.pay_name_tv.setVisibility(View.VISIBLE);
        }else{
            holder.pay_statu_type.setVisibility(View.GONE);
            holder.pay_name_tv.setVisibility(View.GONE);
        }
        holder.pay_name_tv.setText(bean.getPrescribed());
        // The date text comes from DateUtil.getTimeYMD applied to the prescription date.
        holder.pay_time_tv.setText(DateUtil.getTimeYMD(bean.getPrescriptionDate()));
        return convertView;
    }
    class Holder{
        public TextView  pay_name_tv,pay_time_tv,pay_statu_type;

    }
}
