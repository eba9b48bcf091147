/*
 * Renders schedule rows from DocSchemeResultlic, showing month-day, weekday plus session,
 * registration fee, category, and a button with the remaining count. numremain is handled as text,
 * and "0" or empty means full. Tapping the button of a row with slots left saves that row under
 * "docpaiban" through DataSave. It then opens PaibanhaoyuanActivity with the same row as the
 * "bean" extra.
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

import com.common.utile.DataSave;
import com.ixradex.activity.order.PaibanhaoyuanActivity;
import com.ixradex.module.in.DocSchemeResultlic;
import com.ixradex.module.in.DoctorVoResult;
import com.ixradex.utile.DateUtil;

import java.util.ArrayList;
import java.util.List;

public class DocSchemeAdapterlic extends AdapterBase<DocSchemeResultlic> {
    private Context context;

    private Activity activity;
    private  String  week;

    public List<DoctorVoResult> messages = new ArrayList<>();



    private String timeh;
    public DocSchemeAdapterlic(Context context) {
        this.context = context;
        // The context must be an Activity, or this cast throws; it is later used to start the
        // booking screen.
        activity = (Activity) context;
    }

    @Override
    protected View getExView(int i, View view, ViewGroup viewGroup) {

        ViewHolder viewHolder;
        if (view == null) {
            viewHolder = new ViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.doctor_register_itemlic, null);
            viewHolder.departLevelTv = view.findViewById(R.id.depart_level_tv);
            viewHolder.dateWeekTv = (TextView) view.findViewById(R.id.date_time_tv);
            viewHolder.dateDataTv = (TextView) view.findViewById(R.id.date_tv);
            viewHolder.priceTv = (TextView) view.findViewById(R.id.price_tv);
            viewHolder.btn = (Button) view.findViewById(R.id.depart_btn);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        DocSchemeResultlic bean = mList.get(i);
        String time = bean.getSchdate();
        System.out.println("time======"+time);
        // Takes characters 5–6 and 8–9 of schdate as month and day, so a "YYYY-MM-DD" value shows
        // as "MM-DD". The else branch clears the text so a recycled row does not keep the previous
        // date.
        if (!TextUtils.isEmpty(time) && time.length() >= 8) {
            String timeT = time.substring(5, 7) + "-" + time.substring(8, 10);
            System.out.println("time======"+timeh);
            viewHolder.dateDataTv.setText(timeT);
        } else {
            viewHolder.dateDataTv.setText("");
        }
        String tag = "晚上";
        // ampm "1" means morning, "2" afternoon and anything else evening; getAmpm must not be
        // null.
        if (bean.getAmpm().equals("1")) {
            tag = "上午";
        }else
            if (bean.getAmpm().equals("2") ) {
            tag = "下午";
        }
        // week is reset for each row. If dayForWeek throws, the row shows only the session tag.
        week = "";
        try {
            week = DateUtil.dayForWeek(time);
        } catch (Exception e) {
            e.printStackTrace();
        }
        viewHolder.dateWeekTv.setText(week + tag);
        // Fee is prefixed with "挂号费:" and suffixed with "元".
        viewHolder.priceTv.setText("挂号费:"+bean.getRegfee() + "元");
        viewHolder.departLevelTv.setText(bean.getCategor());
        setBtn(viewHolder.btn,bean.getNumremain());
        viewHolder.btn.setOnClickListener(new OnOrder(i));
        return view;
    }

    class ViewHolder {
        TextView departLevelTv;
        TextView dateWeekTv;
        TextView dateDataTv;
        TextView priceTv;
        Button btn;
    }

    /**
     * "0" or "" shows the full_btn style with "已满". Any other count is shown in the text, so "5"
     * becomes "(5)预约" on login_btn. Both states use app_background as the text colour.
     */
    private void setBtn(Button btn, String b) {

        if (b.equals("0")||b.equals("")) {
            btn.setBackgroundResource(R.drawable.full_btn);
            btn.setText("已满");
            btn.setTextColor(context.getResources().getColor(R.color.app_background));
        } else {
            btn.setBackgroundResource(R.drawable.login_btn);
            btn.setText("(" +b+ ")预约");
            btn.setTextColor(context.getResources().getColor(R.color.app_background));
        }
    }

    @Override
    protected void onReachBottom() {

    }


    class OnOrder implements View.OnClickListener {
        private int index;

        public OnOrder(int i) {
            index = i;
        }

        @Override
        public void onClick(View v) {

            // The row is looked up by index at click time, so it reflects mList as it is when
            // tapped.
            DocSchemeResultlic bean = mList.get(index);
            // Same full test as setBtn, so taps on full rows are ignored.
            if (!bean.getNumremain().equals("0") && !bean.getNumremain().equals("")) {
                // The row is both saved under "docpaiban" and passed as the "bean" extra.
                DataSave.saveObjToData(bean,"docpaiban");
                Intent it = new Intent();
                it.setClass(activity, PaibanhaoyuanActivity.class);
                Bundle bundle=new Bundle();
                bundle.putSerializable("bean",bean);
                it.putExtras(bundle);
                // NEW_TASK is added to the intent before the activity starts it.
                it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(it);
            }

        }
    }
}
