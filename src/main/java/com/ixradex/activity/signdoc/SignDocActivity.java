/*
 * Entry screen for signing with a doctor: its single button opens SignEditActivity only when the
 * cached user's zjhm has at least 15 characters, and otherwise shows a toast.
 */
package com.ixradex.activity.signdoc;

import android.os.Bundle;

import cn.ixradex.framework.R;

import com.common.utile.ToastUtils;
import com.ixradex.action.ActionBarCommonrTitle;
import com.ixradex.module.in.LoginUserResult;
import com.ixradex.utile.ActivityUtile;

public class SignDocActivity extends ActionBarCommonrTitle {
    private LoginUserResult user;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setShowLoading(false);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_doc);
        showBack();
        setActionTtitle(R.string.sign_doc);
        findView();
        initData();
        setReload();
    }

    private void findView() {
        // The user is read once when the view is built, so the check in OnItemClick uses that
        // snapshot.
        user = mainApplication.getUser_2();
        findViewById(R.id.guide_doc_btn).setOnClickListener(this);
    }

    private void initData() {

    }

    @Override
    protected void setReload() {
    }

    @Override
    protected void OnItemClick(int id) {
        switch (id) {
            case R.id.guide_doc_btn:
                // A null zjhm or one shorter than 15 characters stops the flow; for example, a
                // 14-character value shows the toast.
                if (user.getZjhm()!=null&&user.getZjhm().length()>=15){
                    ActivityUtile.startActivityCommon(SignEditActivity.class);
                }else {
                    ToastUtils.showToast("身份证信息有误，不能签约!");
                }

                break;

        }
    }
}
