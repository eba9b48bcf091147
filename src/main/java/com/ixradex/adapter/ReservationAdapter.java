/*
 * Binds reservation orders from AdapterBase's mList into rows with hospital, department, doctor,
 * order_qhmm text, a time text built by getTime, and one action button. setButtonShow picks the
 * button's look and an action type from the order state, evaluation state and date. Each bind
 * attaches a new OnClick that carries that type and the row position to the
 * AdapterInterfaceWithType callback. deleteOrder and evaluateOrder change an order in place, so
 * the next redraw shows the new button.
 */
package com.ixradex.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.ixradex.framework.R;

import com.ixradex.module.in.YyghDdxxResult;
import com.ixradex.utile.DateUtil;

/**
 * 预约订单
 *
 */
public class ReservationAdapter extends AdapterBase<YyghDdxxResult> {
    private AdapterInterfaceWithType adapterInterface;
    private Context context;

    public ReservationAdapter(Context context, AdapterInterfaceWithType adapterInterface) {

        this.context = context;
        this.adapterInterface = adapterInterface;
    }

    public void deleteOrder(int pos) {
        // Positions at or past the list size are ignored.
        if (pos < mList.size()) {
            // Any ddzt other than 0 makes both setButtonShow and getTime treat the order as
            // cancelled, so 3 switches the row to the cancelled button and time text.
            mList.get(pos).setDdzt((short) 3);
            notifyDataSetChanged();
        }
    }

    public void evaluateOrder(int pos) {
        if (pos < mList.size()) {
            // pjzt 1 is not empty, "2" or "null", so an order past its date then shows the
            // evaluated button with type 0.
            mList.get(pos).setPjzt((short) 1);
            notifyDataSetChanged();
        }
    }

    @Override
    protected void onReachBottom() {
    }

    @Override
    protected View getExView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.reservation_listview_item, null);
            viewHolder.order_hospital_tv = (TextView) convertView.findViewById(R.id.order_hospital_tv);
            viewHolder.order_money_tv = (TextView) convertView.findViewById(R.id.order_money_tv);
            viewHolder.order_dept_name_tv = (TextView) convertView.findViewById(R.id.order_dept_name_tv);
            viewHolder.order_doc_name_tv = (TextView) convertView.findViewById(R.id.order_doc_name_tv);
            viewHolder.order_do_tv = (TextView) convertView.findViewById(R.id.order_do_tv);
            viewHolder.order_getpsd_tv = (TextView) convertView.findViewById(R.id.order_getpsd_tv);
            viewHolder.order_time_tv = (TextView) convertView.findViewById(R.id.order_time_tv);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView
                    .getTag();
        }

        YyghDdxxResult bean = mList.get(position);
        viewHolder.order_hospital_tv.setText(bean.getYymc());
        viewHolder.order_dept_name_tv.setText(context.getResources().getString(R.string.test_dept) + bean.getKsmc());
        viewHolder.order_doc_name_tv.setText(context.getResources().getString(R.string.test_name) + bean.getYsxm());
        viewHolder.order_getpsd_tv.setText(context.getResources().getString(R.string.order_qhmm) + bean.getQhmm());
        // getTime and setButtonShow both test ddzt against "0" as a string, so a null ddzt counts
        // as cancelled.
        String time = getTime(bean.getDdzt(), bean.getYyrq(), bean.getSxwbz());
        viewHolder.order_time_tv.setText(context.getResources().getString(R.string.order_jzsj) + time);

        // String concatenation turns a null pjzt into "null", which setButtonShow checks for
        // explicitly.
        String pjzt = "" + bean.getPjzt();
        int type = setButtonShow("" + bean.getDdzt(), pjzt, bean.getYyrq(), viewHolder.order_do_tv);
        // A new listener is made on each bind, so a recycled view reports its current position and
        // type.
        viewHolder.order_do_tv.setOnClickListener(new OnClick(position, type));
        return convertView;
    }

    class OnClick implements View.OnClickListener {
        private int index;
        private int type;

        public OnClick(int index, int type) {
            this.index = index;
            this.type = type;
        }

        @Override
        public void onClick(View v) {
            // Only clicks from order_do_tv are forwarded. The type, 0 included, is passed
            // unchanged and the callback decides what to do with it.
            switch (v.getId()) {
                case R.id.order_do_tv:
                    adapterInterface.OnClick(index, type);
                    break;
                default:
                    break;


            }
        }
    }

    /**
     * Returns 0 for cancelled or already evaluated orders. Returns 1 with the cancel button while
     * DateUtil.isPass2 is false for the date. Returns 2 with the evaluate button for past orders
     * whose pjzt is empty, "2" or "null". Example: ddzt "0", a past date and pjzt "1" give type 0.
     */
    private int setButtonShow(String ddzt, String pjzt, String jzsj, TextView tv) {
        int type;
        if (!"0".equals(ddzt)) {//已取消
            tv.setBackgroundResource(R.drawable.havecancel_order_btn);
            tv.setText(R.string.order_have_cancel);
            type = 0;
        } else if (DateUtil.isPass2(jzsj) == false) {//未过时
            tv.setBackgroundResource(R.drawable.cancel_order_btn);
            tv.setText(R.string.order_cancel);
            type = 1;
        } else {//已过时
            if (!TextUtils.isEmpty(pjzt) && !("2".equals(pjzt)) && !("null".equals(pjzt))) {
                tv.setBackgroundResource(R.drawable.haveaccess_order_btn);
                tv.setText(R.string.order_have_access);
                type = 0;
            } else {
                tv.setBackgroundResource(R.drawable.access_order_btn);
                tv.setText(R.string.order_access);
                type = 2;
            }
        }

        return type;

    }

    /**
     * For ddzt 0 with a non-empty date, the result is jzsj, a space, DateUtil.dayForWeek2(jzsj),
     * then the morning string if sxwsz is "0" or the afternoon string otherwise. Cancelled orders
     * and empty dates get fixed resource strings instead.
     */
    private String getTime(Short ddzt, String jzsj, String sxwsz) {
        String time;
        if (!"0".equals(ddzt + "")) {//已取消
            time = context.getResources().getString(R.string.order_have_cancel);
        } else if (TextUtils.isEmpty(jzsj)) {//时间为空
            time = context.getResources().getString(R.string.order_time_know);
        } else {
            String dayTime = DateUtil.dayForWeek2(jzsj);
            //判断是上午还是下午
            if (sxwsz.equals("0")) {
                dayTime += context.getResources().getString(R.string.order_morning);
            } else {
                dayTime += context.getResources().getString(R.string.order_afternoon);
            }
            time = jzsj + " " + dayTime;
        }
        return time;

    }

    class ViewHolder {

        TextView order_hospital_tv;
        TextView order_money_tv;
        TextView order_dept_name_tv;
        TextView order_getpsd_tv;
        TextView order_doc_name_tv;
        TextView order_time_tv;
        TextView order_do_tv;
    }


}
