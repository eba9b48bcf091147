/*
 * A waiting dialog in the CommonDialog theme whose message is set by resource.
 */
package com.ixradex.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import cn.ixradex.framework.R;

/**
 * 功能：正在加载的等待框
 */
public class CustomWaitingDialog extends Dialog {
    private TextView waitTv;

    public CustomWaitingDialog(Activity activity) {
        super(activity, R.style.CommonDialog);
        setContentView(R.layout.dialog_waiting);
        waitTv = (TextView) findViewById(R.id.waiting_info_tv);
    }

    /**
     * @param waitInfo 提示语句的资源ID
     */
    public void setWaitInfo(int waitInfo) {
        // The int goes to the resource overload of setText, so it must be a string resource ID,
        // not a number to display.
        waitTv.setText(waitInfo);
    }
}
