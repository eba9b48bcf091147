/*
 * Shows the logged-in user's name, phone, ID card and insurance card numbers. ButterKnife fills
 * the annotated fields after the layout is set, initData takes the user from mainApplication, and
 * findView copies the user's values into the views.
 */
package com.ixradex.activity.account;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.ixradex.framework.R;

import com.ixradex.action.ActionBarCommonrTitle;
import com.ixradex.module.in.LoginUserResult;
import com.ixradex.view.TimeButton;

public class SettingMyInsuranceActivity extends ActionBarCommonrTitle {
    private LoginUserResult mUser;
    /**
     * These fields are package-private so the binder in this package can assign them.
     */
    @BindView(R.id.my_insurance_do_tv)
    TextView mMyInsuranceDoTv;
    @BindView(R.id.my_name_tv)
    EditText mMyNameTv;
    @BindView(R.id.my_phone_tv)
    EditText mMyPhoneTv;
    @BindView(R.id.my_id_card_tv)
    TextView mMyIdCardTv;
    @BindView(R.id.my_insurance_card_tv)
    TextView mMyInsuranceCardTv;
    @BindView(R.id.my_code_text_tv)
    TextView mMyCodeTextTv;
    @BindView(R.id.phone_code_btn)
    TimeButton mPhoneCodeBtn;
    @BindView(R.id.registe_msg_et)
    EditText mRegisteMsgEt;
    @BindView(R.id.setting_my_infor_lin)
    RelativeLayout mSettingMyInforLin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_my_insurance);
        // Must follow setContentView, since the views are looked up in the layout it inflates.
        ButterKnife.bind(this);
        setActionTtitle(R.string.my_insurance);
        showBack();
        // initData runs first because findView reads from mUser.
        initData();
        findView();
    }

    private void findView() {
        mMyNameTv.setText(mUser.getYhxm());//姓名
        mMyPhoneTv.setText(mUser.getSjhm());//手机
        mMyIdCardTv.setText(mUser.getZjhm());//身份证
        mMyInsuranceCardTv.setText(mUser.getYbkh());//医保

    }

    private void initData() {
        mUser=mainApplication.getUser_2();

    }



}
