/*
 * Opens the functions page with its layout, back button and title; nothing else happens here.
 */
package com.ixradex.activity.account;

import android.os.Bundle;

import cn.ixradex.framework.R;

import com.ixradex.action.ActionBarCommonrTitle;

/***
 * 功能界面
 */
public class SettingMyFuncActivity extends ActionBarCommonrTitle{
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_my_func);
        showBack();
        setActionTtitle(R.string.my_func);
    }
}
