/*
 * Lets the user pick a city from those ChinaDao returns for the code "330000", then stores the
 * choice and closes. A tap saves the city as "name=code" under DataSave.LOCATION, sets result code
 * 123 with no result data, and calls finish. finish is overridden to close the DAO, so every exit
 * that goes through finish releases it.
 */
package com.ixradex.activity.order;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import cn.ixradex.framework.R;

import com.common.utile.DataSave;
import com.ixradex.action.ActionBarCommonrTitle;
import com.ixradex.adapter.ProvinceListAdapter;
import com.ixradex.citydb.geography.ChinaBean;
import com.ixradex.citydb.geography.ChinaDao;

public class SelectHZCity1Activity extends ActionBarCommonrTitle implements AdapterView.OnItemClickListener {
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
		// The DAO is opened in onCreate and closed here, so it stays open for as long as the list
		// is on screen.
		chinaDao.close();
		super.finish();
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		switch (parent.getId()) {
			case R.id.city_lv:
				ChinaBean cityBean = cityAdapter.getBean(position);

				// Example: a city named Name with code 100 is saved as "Name=100".
				// SelectHospitalActivity later splits this value on "=" to get its area id.
				String cid = cityBean.getName() + "=" + cityBean.getCode();
				DataSave.saveData(DataSave.LOCATION, cid);
				setResult(123);
				finish();
				break;
			default:
				break;
		}
	}
}
