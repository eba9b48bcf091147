/*
 * Two-button dialog with a title and an option to disable its confirm button. setData has to come
 * before the first show, because onCreate copies the stored title, button texts, gravity and tf
 * into the views. With tf false, confirm is greyed and disabled, so only cancel can fire. A click
 * dismisses the dialog and calls onConfirm or onCancel with null.
 */
package com.ixradex.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import cn.ixradex.framework.R;

/**
 * 功能：普通对话框
 */

public class DailyTasksDialog extends Dialog implements View.OnClickListener {
    public TextView confirmTv;
    private TextView cancelTv;
    private TextView titleTv;

    private DialogInterface dialogInterface;
    private String titile, confirm, cancel, gravity;
    private boolean tf;

    public DailyTasksDialog(Context context) {
        super(context, R.style.CommonDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_normal);
        titleTv = (TextView) findViewById(R.id.normal_title);
        confirmTv = (TextView) findViewById(R.id.grouping_dialog_confirm_tv);
        cancelTv = (TextView) findViewById(R.id.grouping_dialog_cancel_tv);
        cancelTv.setOnClickListener(this);
        confirmTv.setOnClickListener(this);
        titleTv.setText(titile);
        confirmTv.setText(confirm);
        cancelTv.setText(cancel);
        // gravity must not be null here, since equals is called on it; values other than left or
        // center keep the layout's alignment.
        if (gravity.equals("left")) {
            titleTv.setGravity(Gravity.LEFT);
        } else if (gravity.equals("center")) {
            titleTv.setGravity(Gravity.CENTER);
        }
        if (!tf) {
            confirmTv.setTextColor(Color.GRAY);
            confirmTv.setEnabled(false);
        }
    }

    public void setData(String title, String confirm, String cancel, String gravity, boolean tf, DialogInterface dialogInterface) {
        this.dialogInterface = dialogInterface;
        titile = title;
        this.confirm = confirm;
        this.cancel = cancel;
        this.gravity = gravity;
        this.tf = tf;
    }

    @Override
    public void onClick(View view) {
        // Dismissal runs before either callback, for both buttons.
        dismiss();
        switch (view.getId()) {
            case R.id.grouping_dialog_confirm_tv:
                dialogInterface.onConfirm(null);
                break;
            case R.id.grouping_dialog_cancel_tv:
                dialogInterface.onCancel(null);
                break;
        }
    }
}
