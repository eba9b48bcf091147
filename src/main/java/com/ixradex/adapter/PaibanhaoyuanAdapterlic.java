/*
 * Lists appointment slots, one row per slot, each showing the time part of its numdate and a
 * button. A numstate of "0" makes the button bookable, and tapping it opens YuyueAgreeActivity
 * with the slot as a Serializable extra. Other states show a full-looking button that does nothing
 * on tap. Rows come from the list held by AdapterBase and are reused through a ViewHolder tag.
 */
package com.ixradex.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import cn.ixradex.framework.R;

import com.ixradex.activity.order.YuyueAgreeActivity;
import com.ixradex.module.in.PaibanhaoyuanResult;

public class PaibanhaoyuanAdapterlic extends AdapterBase<PaibanhaoyuanResult> {

    private Context context;
    private String timeh;
    private Activity activity;

    public PaibanhaoyuanAdapterlic(Context context) {
        this.context = context;
        // The cast requires an Activity, so any other Context throws ClassCastException here.
        // activity is later used to start the booking screen.
        this.activity = (Activity) context;
    }

    @Override
    protected View getExView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.paibanhaoyuan_item, null);
            viewHolder.dateDataTv = (TextView) convertView.findViewById(R.id.date_tv);
            viewHolder.btn = (Button) convertView.findViewById(R.id.depart_btn);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        PaibanhaoyuanResult bean = mList.get(position);
        String time = bean.getNumdate();
        // Only numdate values with at least 16 characters show a time; others clear it. Characters 11 to 15 are
        // shown, so "yyyy-MM-dd HH:mm:ss" gives "HH:mm".
        if (!TextUtils.isEmpty(time) && time.length() >= 16) {
            String timeT = time.substring(11, 16);
            viewHolder.dateDataTv.setText(timeT);
        } else {
            viewHolder.dateDataTv.setText("");
        }

        // numstate must be non-null because equals is called on it. Only "0" counts as bookable.
        Boolean bookable = false;
        if(bean.getNumstate().equals("0"))
        {
            bookable = true;
        }
        setBtn(viewHolder.btn,bookable);
        viewHolder.btn.setOnClickListener(new OnOrder(position));
        return convertView;
    }

    /**
     * Both states set the background and the text, so a reused button never keeps the other
     * state's look. Only the text colour resource is the same in both.
     */
    private void setBtn(Button btn, boolean isHave) {
        if (isHave) {
            btn.setBackgroundResource(R.drawable.login_btn);
            btn.setText("预约");
            btn.setTextColor(context.getResources().getColor(R.color.app_background));
        } else {
            btn.setBackgroundResource(R.drawable.full_btn);
            btn.setText("无号源");
            btn.setTextColor(context.getResources().getColor(R.color.app_background));
        }
    }

    /**
     * 预约就诊
     */
    class OnOrder implements View.OnClickListener {

        private int index;

        /**
         * Keeps the position rather than the bean, so onClick reads mList again at click time and
         * checks whatever slot sits at that index then.
         */
        public OnOrder(int index) {
            this.index = index;
        }

        @Override
        public void onClick(View v) {
            PaibanhaoyuanResult bean = mList.get(index);
            // Checks the state again, so the button of a slot that is not bookable opens nothing.
            if(bean.getNumstate().equals("0"))
            {
                Intent it = new Intent();
                it.setClass(activity,YuyueAgreeActivity.class);
                Bundle bundle = new Bundle();
                // The whole slot object is passed under the "bean" key, so it must stay
                // Serializable for putSerializable to accept it.
                bundle.putSerializable("bean", bean);
                it.putExtras(bundle);
                it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(it);
            }
        }
    }

    @Override
    protected void onReachBottom() {

    }

    class ViewHolder {
        TextView dateDataTv;
        Button btn;
        private String numid ;
        private String numno ;
        private String numstate ;
        private String numtime ;
    }

}
