package com.ixradex.adapter;

import android.content.Context;

import com.ixradex.citydb.geography.ChinaBean;

import java.util.List;

/**
 * 省、市、区的选择列表: the rows and getBean of ProvinceListAdapter.
 */
public class AddressAdapter extends ProvinceListAdapter {

    public AddressAdapter(Context context, List<ChinaBean> list) {
        super(context, list);
    }
}
