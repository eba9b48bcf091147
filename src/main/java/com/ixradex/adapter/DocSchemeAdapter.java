/*
 * Renders a doctor's schedule rows from DocSchemeResult: the date, weekday plus session, fee, and
 * a booking button styled as available or full. The session is picked by which count is positive,
 * checking morning first, then afternoon, otherwise evening. The button reflects the remaining
 * count for that same session. Each button is given an OnOrder listener bound to its row index.
 */
package com.ixradex.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import cn.ixradex.framework.R;

import com.ixradex.module.in.DocSchemeResult;
import com.ixradex.utile.DateUtil;

public class DocSchemeAdapter extends AdapterBase<DocSchemeResult> {
    private Context context;
    private Activity activity;

    public DocSchemeAdapter(Context context) {
        this.context = context;
        // The context must be an Activity, or this cast throws.
        activity = (Activity) context;
    }

    @Override
    protected View getExView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        if (view == null) {
            viewHolder = new ViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.doctor_register_item, null);
            viewHolder.departLevelTv = view.findViewById(R.id.depart_level_tv);
            viewHolder.dateWeekTv = (TextView) view.findViewById(R.id.date_time_tv);
            viewHolder.dateDataTv = (TextView) view.findViewById(R.id.date_tv);
            viewHolder.priceTv = (TextView) view.findViewById(R.id.price_tv);
            viewHolder.btn = (Button) view.findViewById(R.id.depart_btn);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }

        DocSchemeResult bean = mList.get(i);

        String time = bean.getHyrq();
        // Reads hyrq as yyyyMMdd and shows it as yyyy-MM-dd. Values that are empty or shorter than
        // 8 characters leave the date text untouched.
        if (!TextUtils.isEmpty(time) && time.length() >= 8) {
            String timeT = time.substring(0, 4) + "-" + time.substring(4, 6) + "-" + time.substring(6, 8);
            viewHolder.dateDataTv.setText(timeT);
        }
        String tag = "晚上";

        // Example: swhy 0, xwhy 5 and xwsyhy 0 give the tag 下午 and a full button.
        if (bean.getSwhy() > 0) {
            tag = "上午";
            setBtn(viewHolder.btn, bean.getSwsyhy() > 0);
        } else if (bean.getXwhy() > 0) {
            tag = "下午";
            setBtn(viewHolder.btn, bean.getXwsyhy() > 0);
        } else {
            setBtn(viewHolder.btn, bean.getWssyhy() > 0);
        }
        // Shows "星期", then the weekday text for xqxh, then the session tag.
        viewHolder.dateWeekTv.setText("星期" + DateUtil.getTextWeek(bean.getXqxh()) + tag);
        viewHolder.priceTv.setText(bean.getGhf() + "元");
        // A new listener is set on every bind, replacing the one a recycled view carried.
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
     * true gives the login_btn background with "预约"; false gives a plain app_background fill with
     * "已满" in back_9 text.
     */
    private void setBtn(Button btn, boolean b) {

        if (b) {
            btn.setBackgroundResource(R.drawable.login_btn);
            btn.setText("预约");
            btn.setTextColor(context.getResources().getColor(R.color.app_background));
        } else {
            btn.setBackgroundResource(R.color.app_background);
            btn.setText("已满");
            btn.setTextColor(context.getResources().getColor(R.color.back_9));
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

        }
    }
}
