/*
 * Shows the same city list as SelectHZCity1Activity, but returns the choice to the caller instead
 * of saving it. A tap puts "name=code" into a result intent under the key "city", sets result code
 * 100 and calls finish. finish is overridden to close the ChinaDao before the activity ends.
 */
package com.ixradex.activity.order;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import cn.ixradex.framework.R;

import com.ixradex.action.ActionBarCommonrTitle;
import com.ixradex.adapter.ProvinceListAdapter;
import com.ixradex.citydb.geography.ChinaBean;
import com.ixradex.citydb.geography.ChinaDao;

public class SelectHZCityActivity extends ActionBarCommonrTitle implements AdapterView.OnItemClickListener {
	private ChinaDao chinaDao;
	private ProvinceListAdapter cityAdapter;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_select_hz_city);
		setActionTtitle("选择城市");
		showBack();
		chinaDao = new ChinaDao(this);
		ListView cityLv = (ListView) findViewById(R.id.city_lv);
		cityAdapter = new ProvinceListAdapter(this, chinaDao.getCity("330000"));
		cityAdapter.setType(1);
		cityLv.setAdapter(cityAdapter);
		cityLv.setOnItemClickListener(this);
	}
	@Override
	public void finish() {
		// The DAO opened in onCreate is closed here, so it is open only while this screen is
		// shown.
		chinaDao.close();
		super.finish();
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		switch (parent.getId()) {
			case R.id.city_lv:
				ChinaBean cityBean = cityAdapter.getBean(position);
				Intent it = new Intent();
				// Example: a city named Name with code 100 is returned as "Name=100" under the
				// "city" extra.
				String cid = cityBean.getName() + "=" + cityBean.getCode();
				it.putExtra("city", cid);
				setResult(100, it);
				finish();
				break;
			default:
				break;
		}
	}
}
