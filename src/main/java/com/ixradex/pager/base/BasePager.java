/*
 * Base for pagers. It wraps a subclass's content view in a RelativeLayout, adds a waiting and
 * reload overlay on top when requested, and offers keyboard helpers. getView builds all of this on
 * its first call and returns the same root afterwards. The overlay exists only if isShow was true
 * at that first call, so setShowLoading(true) must come before it. Subclasses report errors
 * through failuer, which shows the reload view; tapping its image hides it and calls setReload.
 */
package com.ixradex.pager.base;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.ixradex.framework.R;

import com.ixradex.MainApplication;
import com.ixradex.activity.base.BaseActivity;

public abstract class BasePager {

	protected BaseActivity activity = null;
	private RelativeLayout rootView = null;// 根包裹布局
	private View contentView = null;// 自己的view
	protected MainApplication mainApplication;
	private InputMethodManager imm;
	private boolean isShow;
	private View waitingView;
	private View reloadView;

	public BasePager(BaseActivity activity) {
		this.activity = activity;
		mainApplication = (MainApplication) activity.getApplication();
	}

	/**
	 * onCreateView runs only once, on the first call; later calls return the cached root.
	 */
	public View getView() {
		if (rootView == null) {
			contentView = onCreateView();
			rootView = new RelativeLayout(activity);
			// The overlay is added after the content, so it draws on top.
			rootView.addView(contentView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
			// isShow is read only here, so turning loading on after the first getView adds no
			// overlay.
			if (isShow) {
				waitingView = LayoutInflater.from(activity).inflate(R.layout.common_inner_waiting, null);
				reloadView = waitingView.findViewById(R.id.inner_reload);
				ImageView imageview = (ImageView) reloadView.findViewById(R.id.failure_iv);
				imageview.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// Hides only the reload part; the waiting view itself stays as it is while
						// setReload runs.
						reloadView.setVisibility(View.GONE);
						setReload();
					}
				});
				rootView.addView(waitingView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
			}
		}
		return rootView;
	}

	/**
	 * false hides an existing overlay for good; true after creation does not make the overlay
	 * visible again.
	 */
	public void setShowLoading(boolean isShow) {
		this.isShow = isShow;
		if (waitingView != null && !isShow) {
			waitingView.setVisibility(View.GONE);
		}
	}

	/**
	 * Acts only when the overlay was built and loading is still on; after setShowLoading(false)
	 * nothing is shown.
	 */
	protected void failuer() {
		if (reloadView != null && isShow) {
			reloadView.setVisibility(View.VISIBLE);
		}
	}

	public abstract View onCreateView();
	public void lodingData() {
	
	};

	public void lodingData(String value) {
	}

	public void lodingData(String value, String type) {
	}

	public void setReload() {
	};
	
	public void handleMessage(int what,String path,Object resultObj) {
		
	}

	/**
	 * A null view is ignored; the InputMethodManager is fetched once and reused.
	 */
	public void hideInput(View view) {
		if (view != null) {
			if (imm == null) {
				imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
			}
			imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
		}
	}

	public void hideInput() {

	}

	protected void showInput(EditText view) {
		if (imm == null) {
			imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
		}
		// Uses the same cached manager as hideInput and asks for the keyboard with SHOW_FORCED.
		imm.showSoftInput(view, InputMethodManager.SHOW_FORCED);
	}
}
