/*
 * Confirm and cancel dialog in which only the title can be set; the rest comes from the
 * dialog_normal2 layout. setData stores the title and callback, and onCreate puts the title into
 * its view, so setData belongs before the first show. Either button dismisses the dialog and then
 * calls onConfirm or onCancel with null.
 */
package com.ixradex.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.ixradex.framework.R;

public class NormalDialog2 extends Dialog implements View.OnClickListener {
    private TextView confirmTv;
    private TextView cancelTv;
    private TextView titleTv;

    private DialogInterface dialogInterface;
    private String titile;

    public NormalDialog2(Context context) {
        super(context, R.style.CommonDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_normal2);
        titleTv = (TextView) findViewById(R.id.normal_title);
        confirmTv = (TextView) findViewById(R.id.grouping_dialog_confirm_tv);
        cancelTv = (TextView) findViewById(R.id.grouping_dialog_cancel_tv);
        cancelTv.setOnClickListener(this);
        confirmTv.setOnClickListener(this);
        // Set once here; a later setData changes the callback but not the title already shown.
        titleTv.setText(titile);
    }
    public void setData(String title,DialogInterface dialogInterface){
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
