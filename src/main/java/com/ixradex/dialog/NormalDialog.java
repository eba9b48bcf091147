/*
 * Two-button dialog whose title, button texts, title alignment and callback are stored by setData
 * and applied to the views in onCreate. setData therefore has to run before the dialog is first
 * shown; later changes to the fields do not reach the views. A click dismisses the dialog, then
 * calls onConfirm or onCancel with null.
 */
package com.ixradex.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import cn.ixradex.framework.R;

/**
 * 功能：普通对话框
 */

public class NormalDialog extends Dialog implements View.OnClickListener {
    public TextView confirmTv;
    private TextView cancelTv;
    private TextView titleTv;

    private DialogInterface dialogInterface;
    private String titile, confirm, cancel, gravity;

    public NormalDialog(Context context) {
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
        // Comparing against the literal lets a null gravity, as left by the two-argument setData,
        // skip both branches instead of throwing.
        if("left".equals(gravity)){
            titleTv. setGravity(Gravity.LEFT);
        }else if("center".equals(gravity)){
            titleTv. setGravity(Gravity.CENTER);
        }
    }

    public void setData(String title, String confirm, String cancel, String gravity, DialogInterface dialogInterface) {
        this.dialogInterface = dialogInterface;
        titile = title;
        this.confirm = confirm;
        this.cancel = cancel;
        this.gravity = gravity;
    }

    /**
     * Leaves confirm, cancel and gravity as they were, null on a fresh dialog; called after the
     * five-argument form, it keeps those values.
     */
    public void setData(String title, DialogInterface dialogInterface) {
        this.dialogInterface = dialogInterface;
        titile = title;
    }

    @Override
    public void onClick(View view) {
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
