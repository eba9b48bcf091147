package com.ixradex.activity.account;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import cn.ixradex.framework.R;

import com.common.utile.StringUtil;
import com.common.utile.ToastUtils;
import com.ixradex.action.ActionBarCommonrTitle;
import com.ixradex.dialog.DialogUtils;
import com.ixradex.net.CaptchaRequest;
import com.ixradex.net.ResetPwdRequest;
import com.ixradex.net.base.INotificationDataCallBack;
import com.ixradex.view.TimeButton;

import retrofit2.Response;

/**
 * 找回密码：向手机号发送短信验证码，凭验证码设置新密码，成功后回到登录界面。
 */
public class PhoneCodeActivity extends ActionBarCommonrTitle implements TimeButton.OnCode, INotificationDataCallBack {

    private EditText phoneEt, codeEt, passwordEt, passwordTwoEt;
    private String phone;
    private Dialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phone_code);
        setActionTtitle("找回密码");
        showBack();
        phoneEt = (EditText) findViewById(R.id.register_phone_et);
        codeEt = (EditText) findViewById(R.id.register_code_et);
        passwordEt = (EditText) findViewById(R.id.register_password_et);
        passwordTwoEt = (EditText) findViewById(R.id.register_password_two_et);
        ((TimeButton) findViewById(R.id.phone_code_btn)).init(this);
        findViewById(R.id.phone_confirm_btn).setOnClickListener(this);
        dialog = DialogUtils.createWaitingDialog(this);
    }

    @Override
    public boolean getCode() {
        String name = phoneEt.getText().toString();
        if (!StringUtil.isPhone(name)) {
            ToastUtils.showToast(R.string.toast_phone_error);
            return false;
        }
        phone = name;
        new CaptchaRequest(this, "1", "2", phone, "", "").doRequest();
        return true;
    }

    @Override
    protected void OnItemClick(int id) {
        if (id != R.id.phone_confirm_btn) {
            return;
        }
        String code = codeEt.getText().toString();
        String password = passwordEt.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showToast(R.string.toast_phone_code_error);
        } else if (TextUtils.isEmpty(code)) {
            ToastUtils.showToast(R.string.toast_code_error);
        } else if (password.length() < 6) {
            ToastUtils.showToast(R.string.toast_passwprd_error);
        } else if (!password.equals(passwordTwoEt.getText().toString())) {
            ToastUtils.showToast(R.string.toast_passwprd1_error);
        } else {
            dialog.show();
            // 验证码由服务器核对
            new ResetPwdRequest(this, phone, password, code).doRequest();
        }
    }

    @Override
    public void onRequestSuccess(int onSuccessCode, Response response) {
        // 2 是验证码已发送；1 是密码已重置
        if (onSuccessCode == 1) {
            dialog.dismiss();
            ToastUtils.showToast(R.string.toast_motify_password_complete);
            finish();
        }
    }

    @Override
    public void onRequestFailure(int onFailureCode, String message) {
        dialog.dismiss();
        ToastUtils.showToast(message);
    }
}
