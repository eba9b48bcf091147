/*
 * Changes the logged-in user's password: the old password and a new one typed twice are checked
 * locally, then sent through MotifyPassRequest with this activity as callback. On success the
 * application user is cleared, LoginActivity is started and all activities tracked by
 * MyActivitGuanLi are finished; on failure the server message is shown.
 */
package com.ixradex.activity.account;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.ixradex.framework.R;

import com.common.utile.ToastUtils;
import com.ixradex.action.ActionBarCommonrTitle;
import com.ixradex.dialog.DialogUtils;
import com.ixradex.module.out.motifypwdBean;
import com.ixradex.net.MotifyPassRequest;
import com.ixradex.net.base.INotificationDataCallBack;
import com.ixradex.utile.ActivityUtile;
import com.ixradex.utile.MyActivitGuanLi;

import retrofit2.Response;

/**
 * 描述：修改密码
 */
public class MotifyPasswordActivity extends ActionBarCommonrTitle implements INotificationDataCallBack {
    /**
     * These fields stay package-private because the generated ViewBinder writes them directly.
     */
    @BindView(R.id.phone_password_one_et)
    EditText mPhonePasswordOneEt;
    @BindView(R.id.phone_password_two_et)
    EditText mPhonePasswordTwoEt;
    @BindView(R.id.phone_password_thr_et)
    EditText mPhonePasswordThrEt;
    @BindView(R.id.phone_confirm_btn)
    Button mPhoneConfirmBtn;
    private motifypwdBean bean;
    private MotifyPassRequest request;
    private Dialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_motify_password);
        // Binding must follow setContentView so the views exist, and must come before the listener
        // setup below.
        ButterKnife.bind(this);
        setActionTtitle(R.string.phone_motify);
        showBack();
        mPhoneConfirmBtn.setOnClickListener(this);
        dialog = DialogUtils.createWaitingDialog(this);
    }

    @Override
    protected void OnItemClick(int id) {
        switch (id) {
            case R.id.phone_confirm_btn:
                //进行非空判断
                String pwdOne = mPhonePasswordOneEt.getText().toString();
                String pwdTwo = mPhonePasswordTwoEt.getText().toString();
                String pwdThr = mPhonePasswordThrEt.getText().toString();


                // Rules apply in order and stop at the first failure: the new password needs at
                // least six characters, the confirmation must match it, and it must differ from
                // the old one, e.g. old "abc123" with new "abc123" passes the first two and fails
                // the third.
                if (TextUtils.isEmpty(pwdTwo) || pwdTwo.length() < 6) {
                    ToastUtils.showToast(R.string.toast_passwprd_error);
                    return;
                } else if (!pwdThr.equals(pwdTwo)) {
                    ToastUtils.showToast(R.string.toast_passwprd1_error);
                    return;
                } else if (pwdOne.equals(pwdTwo)) {
                    ToastUtils.showToast(R.string.toast_passwprd2_error);
                    return;
                }
                //上传数据
                bean = new motifypwdBean();
                // setPass carries the old password and setNewpwd the new one.
                bean.setPass(pwdOne);
                bean.setNewpwd(pwdTwo);
                request = new MotifyPassRequest(bean, this);
                request.doRequest();
                dialog.show();
                break;
            default:
                break;
        }
    }

    @Override
    public void onRequestSuccess(int onSuccessCode, Response response) {
        ToastUtils.showToast(MotifyPasswordActivity.this.getString(R.string.toast_motify_password_complete));
        // Clearing the stored user and then starting LoginActivity sends the user back through
        // login with the new password.
        mainApplication.setUser(null);
        ActivityUtile.startActivityCommon(LoginActivity.class);
        MyActivitGuanLi.getInstance().finishAllActivity();
        dialog.dismiss();
    }

    @Override
    public void onRequestFailure(int onFailureCode, String message) {
        dialog.dismiss();
        ToastUtils.showToast(message);
    }


}
