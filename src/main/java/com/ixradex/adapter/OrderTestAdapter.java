/*
 * Shows package orders from the list held by AdapterBase, one row per order. Each row has the
 * package name, description, discounted price, a status label and the package image. getExView
 * inflates a row only when no recycled view is given, and keeps its views in a ViewHolder tag.
 */
package com.ixradex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ixradex.framework.R;

import com.bumptech.glide.Glide;
import com.ixradex.module.in.PackOrderInfoResult;

public class OrderTestAdapter extends AdapterBase<PackOrderInfoResult> {
    private Context context;

    public OrderTestAdapter(Context context) {
        this.context = context;
    }

    @Override
    protected View getExView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.order_test_item, null);
            viewHolder.combo_name_tv = (TextView) convertView.findViewById(R.id.combo_name_tv);
            viewHolder.order_intro_tv = (TextView) convertView.findViewById(R.id.order_intro_tv);
            viewHolder.combo_money_tv = (TextView) convertView.findViewById(R.id.combo_money_tv);
            viewHolder.order_status = (TextView) convertView.findViewById(R.id.order_status);
            viewHolder.order_iv = (ImageView) convertView.findViewById(R.id.order_iv);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Read from mList inherited from AdapterBase, so position must be within that list.
        PackOrderInfoResult bean = mList.get(position);
        viewHolder.combo_name_tv.setText(bean.getPackName());
        viewHolder.order_intro_tv.setText(bean.getPackDesc());
        // The price is shown with a ￥ prefix and joined as it is, with no number formatting.
        viewHolder.combo_money_tv.setText("￥" + bean.getPackDiscountPrice());
        // getOrderStatue must be non-null because equals is called on it. The values "0" to "3"
        // each get their own label, and any other value falls through to the last label.
        String statue = bean.getOrderStatue();
        if (statue.equals("0")) {
            viewHolder.order_status.setText("支付订单");
        } else if (statue.equals("1")) {
            viewHolder.order_status.setText("已取消订单");
        }else if (statue.equals("2")) {
            viewHolder.order_status.setText("取消订单");
        }else if (statue.equals("3")) {
            viewHolder.order_status.setText("已取号");
        }else {
            viewHolder.order_status.setText("体检完成");
        }
        // A new listener is made on every bind, so a reused row always carries the current order's
        // status.
        viewHolder.order_status.setOnClickListener(new OnClick(bean.getOrderStatue()));
        // Glide uses the parent's context here rather than the stored one. The placeholder shows
        // until the package image has loaded.
        Glide.with(parent.getContext()).load(bean.getPackImage()).placeholder(R.drawable.hospital_null).into(viewHolder.order_iv);
        return convertView;
    }

    class OnClick implements View.OnClickListener{
        private String status;
        public OnClick(String status){
            this.status = status;
        }

        @Override
        public void onClick(View v) {
        }
    }

    @Override
    protected void onReachBottom() {

    }

    class ViewHolder {
        TextView combo_name_tv;
        TextView order_intro_tv;
        TextView combo_money_tv;
        TextView order_status;
        ImageView order_iv;
    }
}
