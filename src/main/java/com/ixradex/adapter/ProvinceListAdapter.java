/*
 * Lists ChinaBean names for a ListView and styles each row from two fields: a type the caller sets
 * and a selected position that starts at 0. Callers read rows through getBean, because getItem and
 * getItemId only return null and 0.
 */
package com.ixradex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.ixradex.framework.R;

import com.ixradex.citydb.geography.ChinaBean;

import java.util.ArrayList;
import java.util.List;

public class ProvinceListAdapter extends BaseAdapter {

    private List<ChinaBean> list = new ArrayList<ChinaBean>();

    private Context contex;
    private int selectIndex = 0;
    private int type;

    public ProvinceListAdapter(Context contex, List<ChinaBean> list) {
        super();
        this.contex = contex;
        // Keeps a reference to the caller's list rather than a copy.
        this.list = list;
    }

    public void changData(List<ChinaBean> list) {
        // A null list is ignored and the current rows stay.
        if (list != null) {
            this.list = list;
            notifyDataSetChanged();
        }
    }

    public void setType(int type) {
        // Read when a row is first inflated and on every bind, so set it before the list first
        // draws.
        this.type = type;
    }

    public ChinaBean getBean(int position) {
        ChinaBean bean = list.get(position);
        return bean;
    }

    public void setSelectIndex(int i) {
        // Redraws only when the index actually changes.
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
        Hodler hodler;
        if (convertView == null) {
            hodler = new Hodler();
            convertView = LayoutInflater.from(contex).inflate(R.layout.province_list_item, null);
            hodler.nameTv = (TextView) convertView.findViewById(R.id.name_tv);
            // Only newly inflated views are checked here, so a recycled view keeps the line_v
            // state it got at inflation.
            if (type == 0) {
                convertView.findViewById(R.id.line_v).setVisibility(View.VISIBLE);
            }
            convertView.setTag(hodler);
        } else {
            hodler = (Hodler) convertView.getTag();
        }
        ChinaBean bean = list.get(position);
        hodler.nameTv.setText(bean.getName());
        // With type 1 this check paints every row. With type 0 it paints the selected row and the
        // next check paints the others. For any other type, only the selected row is painted.
        if (selectIndex == position || (type == 1)) {
            hodler.nameTv.setBackgroundResource(R.color.app_background);
        }
        if ((type == 0) && (selectIndex != position)) {
            hodler.nameTv.setBackgroundResource(R.color.app_background);
        }
        return convertView;
    }

    class Hodler {
        public TextView nameTv;
    }
}
