/*
 * Screen for adding a service address: tapping the select row opens SelectProvinceActivity, the
 * first of the province, city and county picker screens, and the chosen full name comes back
 * through onNewIntent into the address text. In initView, only the select row is given this click
 * listener.
 */
package com.ixradex.activity.address;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ixradex.framework.R;

import com.ixradex.action.ActionBarCommonrTitle;

/**
 * 新增服务地址
 */
public class AddressActivity extends ActionBarCommonrTitle implements View.OnClickListener {
	private LinearLayout selectAddressLL;
	private TextView addressTV;
	private Intent itt;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_address);
		setActionTtitle("新增地址");
		showBack();
		initView();
		initData();
	}

	public void initData() {

	}

	public void initView() {
		selectAddressLL = (LinearLayout)findViewById(R.id.main_select_address_ll);
		addressTV = (TextView)findViewById(R.id.main_address_tv);
		selectAddressLL.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.bar_back_tv:
			finish();
			break;
		case R.id.main_select_address_ll:
			itt = new Intent(AddressActivity.this, SelectProvinceActivity.class);
			startActivity(itt);
			break;
		default:
			break;
		}
	}
	
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// setIntent keeps getIntent() in step with the newest intent. The text then takes the
		// addressName extra, which SelectAreaAcitivty builds by joining names, as 浙江省杭州市 plus 西湖区;
		// the extra must be present because toString is called on it.
		setIntent(intent);
		addressTV.setText("");
		addressTV.setText(intent.getStringExtra("addressName").toString());
	}
}
