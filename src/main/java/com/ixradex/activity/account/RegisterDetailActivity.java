/*
 * Collects the identity fields, requires name and ID number, and sends them in one
 * AutoRegisterRequest together with the number and password carried from the first step. A waiting
 * dialog stays up until either callback closes it. On success the number is stored as the saved
 * login name before the app returns to the login screen.
 */
package com.ixradex.activity.account;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import cn.ixradex.framework.R;

import com.common.utile.DataSave;
import com.common.utile.ToastUtils;
import com.ixradex.action.ActionBarCommonrTitle;
import com.ixradex.activity.dialog.SelectAreaAllDialogActivity;
import com.ixradex.dialog.DialogUtils;
import com.ixradex.net.AutoRegisterRequest;
import com.ixradex.net.base.INotificationDataCallBack;
import com.ixradex.utile.ActivityUtile;

import retrofit2.Response;

/**
 * 注册第二步：姓名、身份证号、医保卡号和所在地区，与上一步的 "mobileno"、"pass" 一起注册。
 * 所在地区由 SelectAreaAllDialogActivity 选好后经 onNewIntent 送回（"type" 为 "area"，"result" 为地区名）。
 * 注册成功后回到登录界面，账号已填好。
 */
public class RegisterDetailActivity extends ActionBarCommonrTitle implements INotificationDataCallBack {

    private EditText nameEt, idcardEt, medcardEt;
    private TextView areaTv;
    private String mobileno, pass;
    private Dialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_detail);
        setActionTtitle("完善资料");
        showBack();
        // mobileno and pass are taken unchanged from the first step's bundle and are not checked
        // here.
        mobileno = getIntent().getStringExtra("mobileno");
        pass = getIntent().getStringExtra("pass");
        nameEt = (EditText) findViewById(R.id.register_name_et);
        idcardEt = (EditText) findViewById(R.id.register_idcard_et);
        medcardEt = (EditText) findViewById(R.id.register_medcard_et);
        areaTv = (TextView) findViewById(R.id.register_area_tv);
        areaTv.setOnClickListener(this);
        findViewById(R.id.register_submit_btn).setOnClickListener(this);
        dialog = DialogUtils.createWaitingDialog(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only intents whose type is area change the view; any other intent is ignored.
        if ("area".equals(intent.getStringExtra("type"))) {
            areaTv.setText(intent.getStringExtra("result"));
        }
    }

    @Override
    protected void OnItemClick(int id) {
        switch (id) {
            case R.id.register_area_tv:
                ActivityUtile.startActivityCommon(SelectAreaAllDialogActivity.class);
                break;
            case R.id.register_submit_btn:
                String name = nameEt.getText().toString();
                String idcard = idcardEt.getText().toString();
                // Only name and ID number are required, and neither format is checked. The medical
                // card number may be empty and is sent as typed.
                if (TextUtils.isEmpty(name)) {
                    ToastUtils.showToast("请输入姓名");
                } else if (TextUtils.isEmpty(idcard)) {
                    ToastUtils.showToast("请输入身份证号");
                } else {
                    dialog.show();
                    new AutoRegisterRequest(this, mobileno, pass, idcard, name, medcardEt.getText().toString()).doRequest();
                }
                break;
        }
    }

    @Override
    public void onRequestSuccess(int onSuccessCode, Response response) {
        dialog.dismiss();
        ToastUtils.showToast("注册成功");
        // Stored under DataSave.LOGIN_NAME so the login screen can read it.
        DataSave.saveData(DataSave.LOGIN_NAME, mobileno);
        // 回到已打开的登录界面并重建它，清掉注册的两个界面
        Intent intent = new Intent(this, LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        // finish also closes this screen in the case where CLEAR_TOP finds no login screen below
        // it.
        finish();
    }

    @Override
    public void onRequestFailure(int onFailureCode, String message) {
        // The form keeps its contents on failure, so the user can correct it and submit again.
        dialog.dismiss();
        ToastUtils.showToast(message);
    }
}
