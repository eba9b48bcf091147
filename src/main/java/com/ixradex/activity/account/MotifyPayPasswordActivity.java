/*
 * Lets the user change the pay password. A confirm click reads three text fields and checks them
 * in a fixed order, and only if all checks pass is a request sent with the user id and the first
 * two values. The activity is its own callback for that request. Both outcomes close the waiting
 * dialog made in onCreate, and success also shows a toast and closes the screen.
 */
package com.ixradex.activity.account;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.ixradex.framework.R;

import com.common.utile.ToastUtils;
import com.ixradex.action.ActionBarCommonrTitle;
import com.ixradex.dialog.DialogUtils;
import com.ixradex.net.MotifypayPassRequest;
import com.ixradex.net.base.INotificationDataCallBack;

import retrofit2.Response;

/**
 * 修改支付密码
 *
 */
public class MotifyPayPasswordActivity extends ActionBarCommonrTitle implements INotificationDataCallBack {


    @BindView(R.id.phone_password_one_et)
    EditText mPhonePasswordOneEt;
    @BindView(R.id.phone_password_two_et)
    EditText mPhonePasswordTwoEt;
    @BindView(R.id.phone_password_thr_et)
    EditText mPhonePasswordThrEt;
    @BindView(R.id.phone_confirm_btn)
    Button mPhoneConfirmBtn;

    private MotifypayPassRequest request;


    private Dialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_motify_password);
        // Binding must come before the listener line below, because mPhoneConfirmBtn stays null
        // until the view binder fills it.
        ButterKnife.bind(this);
        setActionTtitle(R.string.phone_pay_motify);
        showBack();
        mPhoneConfirmBtn.setOnClickListener(this);
        // Created once here so that OnItemClick can show it and either request callback can
        // dismiss the same instance.
        dialog = DialogUtils.createWaitingDialog(this);
        Log.e("修改支付密码", mainApplication.getUser_2().getYhid() + "");
    }

    @Override
    protected void OnItemClick(int id) {
        switch (id) {
            case R.id.phone_confirm_btn: // 确认
                String pwdOne = mPhonePasswordOneEt.getText().toString();
                String pwdTwo = mPhonePasswordTwoEt.getText().toString();
                String pwdThr = mPhonePasswordThrEt.getText().toString();
                // The checks stop at the first failure. An empty second field, or one under 6
                // characters, is rejected first. With "111111", "222222" and "222223", the length
                // passes but the third field differs from the second, so toast_passwprd1_error
                // shows and no request is sent.
                if (TextUtils.isEmpty(pwdTwo) || pwdTwo.length() < 6) {
                    ToastUtils.showToast(R.string.toast_passwprd_error);
                } else if (!pwdThr.equals(pwdTwo)) {
                    ToastUtils.showToast(R.string.toast_passwprd1_error);
                }
                // 判断新旧密码
                else if (pwdOne.equals(pwdTwo)){
                    ToastUtils.showToast(R.string.toast_passwprd2_error);
                }
                else {
                    request = new MotifypayPassRequest(this, mainApplication.getUser_2().getYhid() + "", pwdOne,pwdTwo);
                    request.doRequest();
                    dialog.show();
                }
                break;
        }
    }

    @Override
    public void onRequestSuccess(int onSuccessCode, Response response) {
        ToastUtils.showToast(getString(R.string.toast_motify_password_complete));
        dialog.dismiss();
        finish();
    }

    @Override
    public void onRequestFailure(int onFailureCode, String message) {
        dialog.dismiss();
        ToastUtils.showToast(message);
    }
}
