/*
 * Base screen that caches the MainApplication, reports resume and pause to MobclickAgent analytics
 * and records the resumed screen in mainApplication.activity. It also supplies helpers: a
 * fixed-size hint setter, an inline waiting view whose reload image calls the setReload hook,
 * soft-keyboard show and hide, and starting a screen for a result with one Serializable extra.
 */
package com.ixradex.activity.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannedString;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;

import cn.ixradex.framework.R;

import com.ixradex.MainApplication;
import com.umeng.analytics.MobclickAgent;

import java.io.Serializable;

public class BaseActivity extends Activity {
	protected MainApplication mainApplication;

	protected final int CODE_SELECT_CITY = 105;
	private InputMethodManager imm;
	protected View waitingView;
	private View reloadView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mainApplication = (MainApplication) getApplication();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
		// Set on every resume and not cleared on pause, so the application field holds the most
		// recently resumed screen.
		mainApplication.activity = this;
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	protected void setHintEt(String hint, EditText view) {
		SpannableString ss = new SpannableString(hint);
		// Size 14 with dip true makes the hint 14 dp over the whole string, independent of the
		// EditText's own text size.
		AbsoluteSizeSpan ass = new AbsoluteSizeSpan(14, true);
		ss.setSpan(ass, 0, ss.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
		view.setHint(new SpannedString(ss));

	}

	public View getLodingView() {
		waitingView = LayoutInflater.from(this).inflate(R.layout.common_inner_waiting, null);
		reloadView = waitingView.findViewById(R.id.inner_reload);
		ImageView imageview = (ImageView) reloadView.findViewById(R.id.failure_iv);
		// A tap on the failure image hides the reload layer and calls setReload, which is empty in
		// this class.
		imageview.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				reloadView.setVisibility(View.GONE);
				setReload();
			}
		});
		return waitingView;
	}

	/**
	 * Sets the waiting view to GONE; does nothing before getLodingView has created it.
	 */
	protected void showWait() {
		if (waitingView != null && waitingView.getVisibility() != View.GONE) {
			waitingView.setVisibility(View.GONE);
		}
	}

	protected void failuer() {
		// reloadView is non-null only after getLodingView, which sets waitingView in the same
		// call, so waitingView is non-null here; the reload layer appears only while the waiting
		// view is visible.
		if (reloadView != null && waitingView.getVisibility() == View.VISIBLE) {
			reloadView.setVisibility(View.VISIBLE);
		}

	}

	protected void setReload() {

	}

	public void hideInput() {

	}

	public void hideInput(View view) {
		if (view != null) {
			if (imm == null) {
				imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			}
			imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
		}
	}

	protected void showInput(EditText view) {
		if (imm == null) {
			imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		}
		imm.showSoftInput(view, InputMethodManager.SHOW_FORCED);
	}

	public void activityForResult(Object obj, Class<?> activityCls, int code) {
		Intent it = new Intent();
		it.setClass(this, activityCls);
		Bundle bundle = new Bundle();
		// obj must be Serializable or null, or the cast throws ClassCastException; the result
		// arrives in onActivityResult under the given request code.
		bundle.putSerializable("TYPE", (Serializable) obj);
		it.putExtras(bundle);
		startActivityForResult(it, code);
	}
}
