/*
 * Lists service addresses in a ListView through AddressListAdapter and offers a title-bar button
 * that opens AddressActivity to add one. The list is filled in initData from two in-memory
 * ShippingAddressResult entries, not from a request, and the request callbacks have empty bodies.
 */
package com.ixradex.activity.address;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import cn.ixradex.framework.R;

import com.ixradex.action.ActionBarCommonrTitle;
import com.ixradex.adapter.AddressListAdapter;
import com.ixradex.module.in.ShippingAddressResult;
import com.ixradex.net.base.INotificationDataCallBack;
import com.ixradex.utile.ActivityUtile;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

/**
 * 服务地址
 */
public class AddressListActivity extends ActionBarCommonrTitle implements INotificationDataCallBack {
	private ListView addressList;
	private AddressListAdapter addressListAdapter;
	private List<ShippingAddressResult> shippingAddressResults;
	private ShippingAddressResult shippingAddressResult;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_address_list);
		setActionTtitle("服务地址");
		showRightvBtn(R.string.my_address_add);
		showBack();
		// initView must run before initData, because initData hands the adapter to the ListView
		// that initView looks up.
		initView();
		initData();
	}

	public void initData() {
		shippingAddressResults = new ArrayList<ShippingAddressResult>();
		shippingAddressResult = new ShippingAddressResult();
		shippingAddressResult.setShippingaddress("浙江省杭州市西湖区");
		shippingAddressResult.setUsed(2);
		
		shippingAddressResults.add(shippingAddressResult);
		
		// A fresh object is needed for the second entry; reusing the first would put one instance
		// in the list twice, both showing the later values.
		shippingAddressResult = new ShippingAddressResult();
		shippingAddressResult.setShippingaddress("浙江省台州市温岭市");
		shippingAddressResult.setUsed(1);
		shippingAddressResults.add(shippingAddressResult);
		
		addressListAdapter = new AddressListAdapter(this, shippingAddressResults);
		addressList.setAdapter(addressListAdapter);
	}

	public void initView() {
		addressList = (ListView)findViewById(R.id.address_list_lv);
	}
	
	@Override
	public void onClick(View v) {
		// The base class handles the click first; this screen then reacts only to the title-bar
		// button id by opening AddressActivity.
		super.onClick(v);
		switch (v.getId()) {
		case R.id.bar_btn_tv:
			//新增服务地址
			ActivityUtile.startActivityCommon(AddressActivity.class);
			break;

		default:
			break;
		}
	}
	
	@Override
	public void onRequestSuccess(int onSuccessCode, Response response) {
		
	}

	@Override
	public void onRequestFailure(int onFailureCode, String message) {
		
	}
}
