/*
 * Last step of the address picker: lists the counties of the city chosen in SelectCityActivity
 * and, on a tap, sends the joined name and the county code to AddressActivity. It then finishes
 * the province and city screens through their static references and finishes itself, so those
 * picker screens leave the back stack. Both extras it reads are set by SelectCityActivity's item
 * click.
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
 * 选择地区
 */
public class SelectAreaAcitivty extends ActionBarCommonrTitle implements AdapterView.OnItemClickListener {
	private ListView addressLV;
	private AddressAdapter addressAdapter;
	private ChinaDao chinaDao;
	private Intent itt;
	/**
	 * Province name followed by city name, e.g. 浙江省 and 杭州市 give 浙江省杭州市; the county name is
	 * appended on a tap.
	 */
	private String provinceAddCityName;
	private String CityCode;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_address_list);
		setActionTtitle("选择地区");
		showBack();
		initView();
		initData();
	}

	public void initData() {
		itt = getIntent();
		provinceAddCityName = itt.getStringExtra("provinceAddCityName");
		CityCode = itt.getStringExtra("CityCode");
		Log.e("选择地区", provinceAddCityName + "," + CityCode);
		chinaDao = new ChinaDao(SelectAreaAcitivty.this);
		// The county list comes from the ChinaDao lookup keyed by the city code received from the
		// previous screen.
		addressAdapter = new AddressAdapter(SelectAreaAcitivty.this, chinaDao.getCounty(CityCode));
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
			Log.e("选择地区", addressAdapter.getBean(position).getName() + "," + addressAdapter.getBean(position).getCode());
			itt = new Intent(SelectAreaAcitivty.this, AddressActivity.class);
			// With 浙江省杭州市 received and 西湖区 tapped, addressName becomes 浙江省杭州市西湖区, while
			// addressCode is the county code alone.
			itt.putExtra("addressName", provinceAddCityName + addressAdapter.getBean(position).getName());
			itt.putExtra("addressCode", addressAdapter.getBean(position).getCode());
			startActivity(itt);
			// Closes the two earlier screens through their static references. Those references are
			// set in their initData, so they may be null when this screen is restored on its own.
			if (SelectProvinceActivity.selectProvinceActivity != null) {
				SelectProvinceActivity.selectProvinceActivity.finish();
			}
			if (SelectCityActivity.selectCityActivity != null) {
				SelectCityActivity.selectCityActivity.finish();
			}
			finish();
			break;

		default:
			break;
		}
	}
}
