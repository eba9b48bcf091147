/*
 * Confirm and cancel dialog that sets no text itself, so everything shown comes from the
 * dialog_doc_bind layout. setData stores the callback that onClick calls, so it must run before a
 * button can be pressed. A click dismisses the dialog, then calls onConfirm or onCancel with null.
 */
package com.ixradex.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.ixradex.framework.R;

public class DocBindDialog extends Dialog implements View.OnClickListener {
    private TextView confirmTv;
    private TextView cancelTv;
    private DialogInterface dialogInterface;

    public DocBindDialog(Context context) {
        super(context, R.style.CommonDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_doc_bind);
        confirmTv = (TextView) findViewById(R.id.grouping_dialog_confirm_tv);
        cancelTv = (TextView) findViewById(R.id.grouping_dialog_cancel_tv);
        cancelTv.setOnClickListener(this);
        confirmTv.setOnClickListener(this);
    }

    public void setData(DialogInterface dialogInterface) {
        this.dialogInterface = dialogInterface;
    }

    @Override
    public void onClick(View view) {
        dismiss();
        // Any other view id falls through with no callback, after the dialog has already been
        // dismissed.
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
