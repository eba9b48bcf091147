/*
 * Activity base that wraps every layout passed to setContentView in a vertical column: the
 * action_bar layout on top, and below it the content inside a RelativeLayout. When loading is
 * switched on, a loading view fills the content area on top of it. The init hook runs after the
 * wrapped layout is attached, so subclasses can look up bar and content views there.
 */
package com.ixradex.action;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.ixradex.framework.R;

import com.ixradex.activity.base.BaseActivity;

/**
 * 主界面的actionBar
 *
 */
public class ActionBar extends BaseActivity{
	private boolean isShow;
	@Override
	public void setContentView(int layoutResID) {
		super.setContentView(getView(LayoutInflater.from(this).inflate(layoutResID, null)));
		// init runs only after super.setContentView, so findViewById in subclasses resolves views
		// from both the bar and the content.
		init();
	}
	private  View getView(View view){
		LinearLayout linearView = new LinearLayout(this);
		linearView.setOrientation(LinearLayout.VERTICAL);
		View barView = LayoutInflater.from(this).inflate(R.layout.action_bar, null);
		linearView.addView(barView,LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
		RelativeLayout relativeView = new RelativeLayout(this);
		relativeView.addView(view,LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT);
		// isShow is read only while the layout is built, so setShowLoading must be called before
		// setContentView to take effect.
		if(isShow)
			relativeView.addView(getLodingView(),LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT);
		linearView.addView(relativeView,LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT);
		return linearView;
	}

	/*
	* 初始化控件
	*/
	protected void init(){
	}


	protected void setShowLoading(boolean isShow) {
		this.isShow = isShow;
	}
	/**
	 * 加载其他数据
	 */
	public void lodingData() {
	}
	
	/**
	 * 更新界面，其他模块与当前模块通信使用
	 */
	public void restData() {
	}
}
