/*
 * Shows the order screen under the guide_doc title with a back button. The pay button is the only
 * view given a click listener, and OnItemClick answers it by opening GuideJZActivity; the data and
 * reload hooks do nothing.
 */
package com.ixradex.activity.guide;

import android.os.Bundle;

import cn.ixradex.framework.R;

import com.ixradex.action.ActionBarCommonrTitle;
import com.ixradex.utile.ActivityUtile;

public class GuideOrderActivity extends ActionBarCommonrTitle {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setShowLoading(false);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_guide_order);
		showBack();
		setActionTtitle(R.string.guide_doc);
		findView();
		initData();
		setReload();
	}

	
	private void findView() {
		findViewById(R.id.guide_pay_btn).setOnClickListener(this);
	  }

	private void initData() {
	  
	  }

	@Override
	protected void setReload() {

	}

	@Override
	protected void OnItemClick(int id) {
		switch (id){
		case R.id.guide_pay_btn:
			// Starts the next screen without finishing this one, so going back returns to the
			// order.
			ActivityUtile.startActivityCommon(GuideJZActivity.class);
			break;
		  }
	}

}
