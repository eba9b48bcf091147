/*
 * Splits the first step across two moments. getCode checks the number, stores it in phone and
 * requests a code, and onRequestSuccess keeps the returned captcha. Later, the next button checks
 * the form against the stored phone rather than the text now in the field, then passes code and
 * password to submit. The captchaType and submit hooks let a subclass reuse the same form for
 * another purpose.
 */
package com.ixradex.activity.account;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import cn.ixradex.framework.R;

import com.common.utile.StringUtil;
import com.common.utile.ToastUtils;
import com.ixradex.action.ActionBarCommonrTitle;
import com.ixradex.module.in.CaptchaResult;
import com.ixradex.net.CaptchaRequest;
import com.ixradex.net.base.INotificationDataCallBack;
import com.ixradex.utile.ActivityUtile;
import com.ixradex.view.TimeButton;

import retrofit2.Response;

/**
 * 注册第一步：手机号、短信验证码和密码。验证码核对无误后进入 RegisterDetailActivity 填写身份信息，
 * 手机号和密码以 "mobileno"、"pass" 带过去。找回密码（PhoneCodeActivity）用同一张表单。
 */
public class NewRegisterActivity extends ActionBarCommonrTitle implements TimeButton.OnCode, INotificationDataCallBack {

    private EditText phoneEt, codeEt, passwordEt, passwordTwoEt;
    /**
     * 验证码发往的手机号，之后的注册或重置用的就是它
     */
    protected String phone;
    private String captcha;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_register);
        setActionTtitle("注册");
        showBack();
        phoneEt = (EditText) findViewById(R.id.register_phone_et);
        codeEt = (EditText) findViewById(R.id.register_code_et);
        passwordEt = (EditText) findViewById(R.id.register_password_et);
        passwordTwoEt = (EditText) findViewById(R.id.register_password_two_et);
        ((TimeButton) findViewById(R.id.phone_code_btn)).init(this);
        findViewById(R.id.register_next_btn).setOnClickListener(this);
    }

    /**
     * 验证码的用途：注册为 "1"，找回密码为 "2"
     */
    protected String captchaType() {
        return "1";
    }

    @Override
    public boolean getCode() {
        String name = phoneEt.getText().toString();
        // A number that fails StringUtil.isPhone, such as one with 10 digits or one starting with
        // 12, is refused before any request is sent.
        if (!StringUtil.isPhone(name)) {
            ToastUtils.showToast(R.string.toast_phone_error);
            return false;
        }
        // phone is set only after a valid request, so it stays empty until a code has been asked
        // for. OnItemClick treats that empty value as no code sent.
        phone = name;
        new CaptchaRequest(this, "1", captchaType(), phone, "", "").doRequest();
        return true;
    }

    @Override
    protected void OnItemClick(int id) {
        if (id != R.id.register_next_btn) {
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
            submit(code, password);
        }
    }

    /**
     * 表单填好后：核对验证码，进入第二步
     */
    protected void submit(String code, String password) {
        // The code is compared with the captcha returned by the server. Until a code has come
        // back, captcha is null and every code is refused.
        if (!code.equals(captcha)) {
            ToastUtils.showToast(R.string.toast_code_contrast_error);
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("mobileno", phone);
        bundle.putString("pass", password);
        ActivityUtile.startActivityCommon(RegisterDetailActivity.class, bundle);
    }

    @Override
    public void onRequestSuccess(int onSuccessCode, Response response) {
        // onSuccessCode is not checked here, and each new code request overwrites captcha, so only
        // the latest code passes.
        captcha = ((CaptchaResult) response.body()).captcha;
    }

    @Override
    public void onRequestFailure(int onFailureCode, String message) {
        ToastUtils.showToast(message);
    }
}
