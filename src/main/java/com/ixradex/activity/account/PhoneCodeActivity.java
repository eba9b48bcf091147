/*
 * Reuses the registration form but replaces the local code check with a server call. submit sends
 * the number, new password and code in one ResetPwdRequest. The waiting dialog stays up until that
 * request succeeds with code 1 or any request fails.
 */
package com.ixradex.activity.account;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.Button;

import cn.ixradex.framework.R;

import com.common.utile.ToastUtils;
import com.ixradex.dialog.DialogUtils;
import com.ixradex.net.ResetPwdRequest;

import retrofit2.Response;

/**
 * 找回密码：注册的表单（手机号、短信验证码、新密码），验证码由服务器核对，重置成功后回到登录界面。
 */
public class PhoneCodeActivity extends NewRegisterActivity {

    private Dialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setActionTtitle("找回密码");
        ((Button) findViewById(R.id.register_next_btn)).setText("确定");
        dialog = DialogUtils.createWaitingDialog(this);
    }

    @Override
    protected String captchaType() {
        return "2";
    }

    @Override
    protected void submit(String code, String password) {
        dialog.show();
        new ResetPwdRequest(this, phone, password, code).doRequest();
    }

    /**
     * Overriding this method removes the parent's storing of captcha, which submit here does not
     * use.
     */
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
        // A failed code request also dismisses the dialog, which has no effect when the dialog is
        // not showing.
        dialog.dismiss();
        ToastUtils.showToast(message);
    }
}
