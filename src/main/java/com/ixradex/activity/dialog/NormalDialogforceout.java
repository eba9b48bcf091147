/*
 * One-button notice dialog inflated from dialog_normal_forceout. setData stores a title, a message
 * and a DialogInterface_forceout callback, and onCreate shows the text. Tapping confirm dismisses
 * the dialog and calls onConfirmforceout(null).
 */
package com.ixradex.activity.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.ixradex.framework.R;

import com.ixradex.dialog.DialogInterface_forceout;

/**
 * 退出的弹出框
 */
public class NormalDialogforceout extends Dialog implements View.OnClickListener {

	private TextView titleTv;
	private TextView messageTv;


	private TextView confirmTv;

	private DialogInterface_forceout dialogInterface;

	private String message;
	private String titile;

	public NormalDialogforceout(Context context) {
		super(context, R.style.CommonDialog);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_normal_forceout);

		messageTv = (TextView) findViewById(R.id.normal_message);
		titleTv = (TextView) findViewById(R.id.normal_title1);


		confirmTv = (TextView) findViewById(R.id.grouping_dialog_confirm_tv1);



		// Confirm is the only view given a listener, so onClick is the only place the callback is
		// invoked; closing the dialog any other way does not notify it.
		confirmTv.setOnClickListener(this);


		titleTv.setText(titile);
		messageTv.setText(message);
	}

	/**
	 * The argument order here is title, message, then callback, unlike the other dialogs. Call it
	 * before the first show, because onCreate reads the fields once.
	 */
	public void setData(String titile, String message, DialogInterface_forceout dialogInterface) {
		this.dialogInterface = dialogInterface;
		this.titile = titile;
		this.message = message;
	}


	@Override
	public void onClick(View v) {
		dismiss();
		switch (v.getId()) {
			case R.id.grouping_dialog_confirm_tv1:
				dialogInterface.onConfirmforceout(null);
				break;
			default:
				break;
		}
	}
}
