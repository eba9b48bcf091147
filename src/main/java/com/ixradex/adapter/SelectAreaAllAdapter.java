/*
 * Lists ChinaBean names as a single-choice list. The row at currentPos gets a visible area_change
 * icon and green_txt text, and every other row gets a hidden icon and dark_black text. currentPos
 * starts null, and until it is set no row is restyled.
 */
package com.ixradex.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ixradex.framework.R;

import com.ixradex.citydb.geography.ChinaBean;

/**
 * 义诊改选择省份
 *
 */
public class SelectAreaAllAdapter extends AdapterBase<ChinaBean> {
    private Context context;
    private Integer currentPos;

    /**
     * Only stores the selection; rows restyle on their next bind, for example after
     * notifyDataSetChanged.
     */
    public void setCurrentPos(Integer position) {
        this.currentPos = position;
    }

    public Integer getCurrentPos() {
        return currentPos;
    }

    public SelectAreaAllAdapter(Context context) {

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
            convertView = LayoutInflater.from(context).inflate(R.layout.select_area_all_item, null);
            viewHolder.area_logo = (ImageView) convertView.findViewById(R.id.area_change);
            viewHolder.area_name = (TextView) convertView.findViewById(R.id.area_name);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView
                    .getTag();
        }
        ChinaBean bean = mList.get(position);
        viewHolder.area_name.setText(bean.getName());
        // Null skips the styling, so views keep their layout defaults or earlier styling.
        if (currentPos != null) {
            // currentPos is unboxed here, so values are compared, not Integer identity.
            if (currentPos == position) {
                viewHolder.area_logo.setVisibility(View.VISIBLE);
                viewHolder.area_name.setTextColor(context.getResources().getColor(R.color.green_txt));
            } else {
                // INVISIBLE rather than GONE keeps the icon's space, so the names stay aligned.
                viewHolder.area_logo.setVisibility(View.INVISIBLE);
                viewHolder.area_name.setTextColor(context.getResources().getColor(R.color.dark_black));
            }
        }

        return convertView;
    }


    class ViewHolder {
        ImageView area_logo;
        TextView area_name;

    }
}
