/*
 * Lists shipping addresses, showing each address text and a selected marker on the entry whose
 * used flag is 1. The adapter keeps the caller's list reference rather than a copy. getItem
 * returns null, so callers read entries through getBean.
 */
package com.ixradex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ixradex.framework.R;

import com.ixradex.module.in.ShippingAddressResult;

import java.util.ArrayList;
import java.util.List;

public class AddressListAdapter extends BaseAdapter {

    /**
     * The empty ArrayList is replaced by whatever the constructor receives.
     */
    private List<ShippingAddressResult> list = new ArrayList<ShippingAddressResult>();
    private Context context;


    public AddressListAdapter(Context context, List<ShippingAddressResult> list) {
        this.context = context;
        this.list = list;
    }


    public ShippingAddressResult getBean(int index) {
        return list.get(index);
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
        Holder holder;
        // A new row is inflated only when no recycled view exists; the Holder stored as the tag
        // saves repeated findViewById calls.
        if (convertView == null) {
            holder = new Holder();
            convertView = LayoutInflater.from(context).inflate(R.layout.activity_address_select_list_item, null);
            holder.selected = convertView.findViewById(R.id.address_selected);
            holder.nameTv = convertView.findViewById(R.id.address_name);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        ShippingAddressResult bean = list.get(position);
        holder.nameTv.setText(bean.getShippingaddress());
        // Visibility is set in both branches because a recycled row may still show the previous
        // entry's marker.
        if (bean.getUsed() == 1){
            holder.selected.setVisibility(View.VISIBLE);
        } else {
            holder.selected.setVisibility(View.GONE);
        }
        return convertView;
    }


    class Holder {
        private TextView nameTv;
        private ImageView selected;
    }


}
