/*
 * Confirm/cancel dialog built on the dialog_normal1 layout. After inflating, it sets the confirm
 * label to "确认", colors the confirm text black and colors the cancel text green_txt. Title,
 * message and callback come from setData. A tap on either button dismisses the dialog, then calls
 * onConfirm or onCancel on the callback with null.
 */
package com.ixradex.activity.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.ixradex.framework.R;

import com.ixradex.dialog.DialogInterface;

public class NormalDialogChoice extends Dialog implements View.OnClickListener {

	private TextView titleTv;
	private TextView msgTv;

	private TextView cancelTv;
	private TextView confirmTv;

	private DialogInterface dialogInterface;

	private String msg;
	private String titile;

	public NormalDialogChoice(Context context) {
		super(context, R.style.CommonDialog);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_normal1);

		titleTv = (TextView) findViewById(R.id.normal_title1);
		msgTv = (TextView) findViewById(R.id.grouping_dialog_msg_tv);


		confirmTv = (TextView) findViewById(R.id.grouping_dialog_confirm_tv1);
		// Label and colors are set right after the views are found in onCreate, so they replace
		// whatever text and colors the layout declares for these views.
		confirmTv.setText("确认");
		confirmTv.setTextColor(getContext().getResources().getColor(R.color.black));

		cancelTv = (TextView) findViewById(R.id.grouping_dialog_cancel_tv1);
		cancelTv.setTextColor(getContext().getResources().getColor(R.color.green_txt));



		confirmTv.setOnClickListener(this);
		cancelTv.setOnClickListener(this);


		titleTv.setText(titile);
		msgTv.setText(msg);
	}

	/**
	 * Must run before the first show, since onCreate reads these fields once; dialogInterface must
	 * be non-null before any button is tapped.
	 */
	public void setData(String titile, DialogInterface dialogInterface, String msg) {
		this.dialogInterface = dialogInterface;
		this.titile = titile;
		this.msg = msg;
	}


	@Override
	public void onClick(View v) {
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
