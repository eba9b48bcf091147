/*
 * Shows a screen with the activity_guide_detail layout under the guide_doc title and a back
 * button; its view, data, reload and click hooks are all empty, so nothing on it reacts yet.
 */
package com.ixradex.activity.guide;

import android.os.Bundle;

import cn.ixradex.framework.R;

import com.ixradex.action.ActionBarCommonrTitle;

public class GuideDetailActivity extends ActionBarCommonrTitle {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setShowLoading(false);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_guide_detail);
		showBack();
		setActionTtitle(R.string.guide_doc);
		findView();
		initData();
		setReload();
	}

	
	private void findView() {
	  
	  }

	private void initData() {
	  
	  }

	@Override
	protected void setReload() {

	}

	@Override
	protected void OnItemClick(int id) {
		switch (id){
		  
		  }
	}

}
