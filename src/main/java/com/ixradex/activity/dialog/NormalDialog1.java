/*
 * Shows a two-button confirm/cancel dialog. The caller stores the title, message and callback
 * through setData, and onCreate inflates dialog_normal1 and copies the stored text into it. A tap
 * on either button closes the dialog, then calls the callback's onConfirm or onCancel with a null
 * argument.
 */
package com.ixradex.activity.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.ixradex.framework.R;

import com.ixradex.dialog.DialogInterface;

/**
 * 带确认和取消按钮的弹出框
 */
public class NormalDialog1 extends Dialog implements View.OnClickListener {

	private TextView titleTv;
	private TextView msgTv;

	private TextView cancelTv;
	private TextView confirmTv;

	private DialogInterface dialogInterface;

	private String msg;
	private String titile;

	public NormalDialog1(Context context) {
		super(context, R.style.CommonDialog);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_normal1);

		titleTv = (TextView) findViewById(R.id.normal_title1);
		msgTv = (TextView) findViewById(R.id.grouping_dialog_msg_tv);


		confirmTv = (TextView) findViewById(R.id.grouping_dialog_confirm_tv1);
		cancelTv = (TextView) findViewById(R.id.grouping_dialog_cancel_tv1);



		confirmTv.setOnClickListener(this);
		cancelTv.setOnClickListener(this);


		titleTv.setText(titile);
		msgTv.setText(msg);
	}

	/**
	 * Only stores values. Call it before the dialog is first shown, because onCreate reads title
	 * and message once and a later call does not update views already filled.
	 */
	public void setData(String titile, DialogInterface dialogInterface, String msg) {
		this.dialogInterface = dialogInterface;
		this.titile = titile;
		this.msg = msg;
	}


	@Override
	public void onClick(View v) {
		// Dismisses first, so the callback runs with the dialog already closing. dialogInterface
		// must be set by this point.
		dismiss();
		switch (v.getId()) {
			case R.id.grouping_dialog_confirm_tv1:
				dialogInterface.onConfirm(null);
				break;
			case R.id.grouping_dialog_cancel_tv1:
				dialogInterface.onCancel(null);
				break;
			default:
				break;
		}
	}
}
