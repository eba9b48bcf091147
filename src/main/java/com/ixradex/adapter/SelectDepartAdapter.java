/*
 * Binds SearchDepartResult entries into a department list where the row at currentPos is
 * highlighted. The selected row gets the app_background colour and green_txt text, and the rest
 * get app_background_f9 and black text. Nothing is restyled while currentPos is null.
 */
package com.ixradex.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ixradex.framework.R;

import com.ixradex.module.in.SearchDepartResult;

/**
 * 查询医院信息
 */
public class SelectDepartAdapter extends AdapterBase<SearchDepartResult> {
    private Context context;
    private Integer currentPos;

    /**
     * Only stores the value; rows restyle on their next bind.
     */
    public void setCurrentPos(Integer position) {
        this.currentPos = position;
    }

    public Integer getCurrentPos() {
        return currentPos;
    }

    public SelectDepartAdapter(Context context) {

        this.context = context;
    }

    @Override
    protected void onReachBottom() {
    }

    @SuppressLint("ResourceAsColor")
    @Override
    protected View getExView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.select_depart_left_item, null);
            viewHolder.depart_logo = (ImageView) convertView.findViewById(R.id.depart_change);
            viewHolder.depart_name = (TextView) convertView.findViewById(R.id.depart_name);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView
                    .getTag();
        }
        SearchDepartResult bean = mList.get(position);
        // An empty or null department name is skipped, leaving the text as it is.
        if (!TextUtils.isEmpty(bean.getDeptName())) {
            viewHolder.depart_name.setText(bean.getDeptName());
        }
        // Looked up on every bind rather than held in ViewHolder.
        RelativeLayout select_depart_left = (RelativeLayout) convertView.findViewById(R.id.select_depart_left);
        // Null skips the styling. Otherwise currentPos is unboxed, so the comparison is by value.
        if (currentPos != null) {
            if (currentPos == position) {
                // getResources().getColor resolves the R.color id to the actual colour value that
                // setBackgroundColor expects.
                select_depart_left.setBackgroundColor(context.getResources().getColor(R.color.app_background));
                viewHolder.depart_name.setTextColor(context.getResources().getColor(R.color.green_txt));

            } else {
                select_depart_left.setBackgroundColor(context.getResources().getColor(R.color.app_background_f9));
                viewHolder.depart_name.setTextColor(context.getResources().getColor(R.color.black));

            }
        }

        return convertView;
    }


    class ViewHolder {
        ImageView depart_logo;
        TextView depart_name;

    }
}
