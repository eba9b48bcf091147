/*
 * Shows one level of an area list read from ChinaDao, with the level chosen by type 1, 2 or 3.
 * onCreateView fills the list from getProvince for type 1. lodingData is given a parent name and
 * code, shows the name, and loads getCity (type 2) or getCounty (type 3). A tapped row is
 * highlighted, and a Message goes to the shared handler with what set to type and obj set to
 * "name==code".
 */
package com.ixradex.pager;

import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import cn.ixradex.framework.R;

import com.ixradex.activity.base.BaseActivity;
import com.ixradex.adapter.SelectAreaAllAdapter;
import com.ixradex.citydb.geography.ChinaBean;
import com.ixradex.citydb.geography.ChinaDao;
import com.ixradex.pager.base.BasePager;

import java.util.List;

public class AreaPager extends BasePager implements AdapterView.OnItemClickListener {
    private ListView dataLv;
    private SelectAreaAllAdapter adapter;
    private TextView area_name_tv;
    private ChinaDao chinaDao;
    private Handler handler;
    private int type;

    public AreaPager(BaseActivity activity, int type, Handler handler) {
        super(activity);
        this.type = type;
        this.handler = handler;
    }

    @Override
    public View onCreateView() {
        View mBaseView = LayoutInflater.from(activity).inflate(R.layout.select_area_all_pager, null);
        dataLv = (ListView) mBaseView.findViewById(R.id.list1);
        adapter = new SelectAreaAllAdapter(activity);
        dataLv.setAdapter(adapter);
        dataLv.setOnItemClickListener(this);
        area_name_tv = (TextView) mBaseView.findViewById(R.id.area_name_tv);
        chinaDao = new ChinaDao(activity);
        // Only type 1 has data at creation; types 2 and 3 stay empty until lodingData supplies a
        // parent code.
        if (type == 1) {
            List<ChinaBean> list = chinaDao.getProvince();
            adapter.setList(list);
        }
        return mBaseView;
    }

    @Override
    public void lodingData(String name, String code) {
        area_name_tv.setText(name);
        area_name_tv.setVisibility(View.VISIBLE);
        // For type 1 or any other value, neither branch runs, so null is passed to setList.
        List<ChinaBean> list = null;
        if (type == 2) list = chinaDao.getCity(code);
        if (type == 3) list = chinaDao.getCounty(code);
        adapter.setList(list);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ChinaBean bean = (ChinaBean) parent.getItemAtPosition(position);
        adapter.setCurrentPos(position);
        adapter.notifyDataSetChanged();
        Message msg = handler.obtainMessage();
        msg.what = type;
        String name = bean.getName();
        String code = "";
        // Each level takes its code from a different ChinaBean field; any other type leaves the
        // empty string.
        if (type == 1) code = bean.p_a_c;
        if (type == 2) code = bean.p_c_a_c;
        if (type == 3) code = bean.p_c_d_a_c;
        // The parent text comes first, so a parent label "A" and a row "B" send "AB==" followed by
        // the row's code. The receiver can split obj on "==".
        name = area_name_tv.getText().toString() + name;
        msg.obj = name + "==" + code;
        handler.sendMessage(msg);
    }


}
