/*
 * Second step of the address picker: lists the cities of the province received from
 * SelectProvinceActivity and passes the joined province and city name, plus the city code, to
 * SelectAreaAcitivty. It publishes itself in a static field so SelectAreaAcitivty can finish it
 * after the final pick, and it stays open until then so back returns to it.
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
 * 选择城市
 */
public class SelectCityActivity extends ActionBarCommonrTitle implements AdapterView.OnItemClickListener {
	private ListView addressLV;
	private AddressAdapter addressAdapter;
	private ChinaDao chinaDao;
	private Intent itt;
	private String provinceName;
	private String provinceCode;
	/**
	 * Set in initData and cleared in onDestroy; SelectAreaAcitivty checks it for null before
	 * finishing it.
	 */
	public static SelectCityActivity selectCityActivity = null;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_address_list);
		setActionTtitle("选择城市");
		showBack();
		initView();
		initData();
	}

	public void initData() {
		selectCityActivity = this;
		itt = getIntent();
		provinceName = itt.getStringExtra("provinceName");
		provinceCode = itt.getStringExtra("provinceCode");
		chinaDao = new ChinaDao(SelectCityActivity.this);
		addressAdapter = new AddressAdapter(SelectCityActivity.this, chinaDao.getCity(provinceCode));
		addressLV.setAdapter(addressAdapter);
		addressLV.setOnItemClickListener(this);
	}

	public void initView() {
		addressLV = (ListView)findViewById(R.id.address_list_lv);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Clears the field only if it still points at this instance, so destroying an older
		// instance does not unset a newer one that replaced it.
		if (selectCityActivity == this) {
			selectCityActivity = null;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		switch (parent.getId()) {
		case R.id.address_list_lv:
			Log.e("选择城市", addressAdapter.getBean(position).getName() + ","  + addressAdapter.getBean(position).getCode());
			itt = new Intent(SelectCityActivity.this, SelectAreaAcitivty.class);
			itt.putExtra("provinceAddCityName", provinceName + addressAdapter.getBean(position).getName());
			itt.putExtra("CityCode", addressAdapter.getBean(position).getCode());
			startActivity(itt);
			break;

		default:
			break;
		}
	}
}
