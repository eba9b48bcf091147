/*
 * First step of the address picker: lists the provinces returned by ChinaDao.getProvince and, on a
 * tap, opens SelectCityActivity with that province's name and code. Like the city screen, it keeps
 * a static reference to itself, set in initData and cleared in onDestroy, which SelectAreaAcitivty
 * uses to close it once a county is picked.
 */
package com.ixradex.activity.address;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import cn.ixradex.framework.R;

import com.ixradex.action.ActionBarCommonrTitle;
import com.ixradex.adapter.AddressAdapter;
import com.ixradex.citydb.geography.ChinaDao;

/**
 * 选择省份
 */
public class SelectProvinceActivity extends ActionBarCommonrTitle implements AdapterView.OnItemClickListener{
	private ListView addressLV;
	private AddressAdapter addressAdapter;
	private ChinaDao chinaDao;
	private Intent itt;
	public static SelectProvinceActivity selectProvinceActivity = null;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_address_list);
		setActionTtitle("选择省份");
		showBack();
		initView();
		initData();
	}

	@Override
	protected void onDestroy() {
		// Compares with this before clearing, so destroying an old instance leaves a newer
		// instance's reference in place.
		if (selectProvinceActivity == this) {
			selectProvinceActivity = null;
		}
		super.onDestroy();
	}

	public void initData() {
		selectProvinceActivity = this;
		chinaDao = new ChinaDao(SelectProvinceActivity.this);
		addressAdapter = new AddressAdapter(SelectProvinceActivity.this, chinaDao.getProvince());
		addressLV.setAdapter(addressAdapter);
		addressLV.setOnItemClickListener(this);
	}

	public void initView() {
		addressLV = (ListView)findViewById(R.id.address_list_lv);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		switch (parent.getId()) {
		case R.id.address_list_lv:
			Log.e("选择省份", addressAdapter.getBean(position).getName() + ","  + addressAdapter.getBean(position).getCode());
			itt = new Intent(SelectProvinceActivity.this, SelectCityActivity.class);
			// The name is later put in front of the city name; the code keys the city lookup in
			// SelectCityActivity.
			itt.putExtra("provinceName", addressAdapter.getBean(position).getName());
			itt.putExtra("provinceCode", addressAdapter.getBean(position).getCode());
			startActivity(itt);
			break;

		default:
			break;
		}
	}
}
