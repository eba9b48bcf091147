/*
 * Opens the common-functions settings page by setting its layout, the back button and the title,
 * with no other logic.
 */
package com.ixradex.activity.account;

import android.os.Bundle;

import cn.ixradex.framework.R;

import com.ixradex.action.ActionBarCommonrTitle;

/***
 * 常用功能设置
 */
public class SettingMyCommonActivity extends ActionBarCommonrTitle{

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_my_common);
        showBack();
        setActionTtitle(R.string.my_common);
    }
}
