/*
 * Opens the information page by setting its layout, the back button and the title, and does
 * nothing more.
 */
package com.ixradex.activity.account;

import android.os.Bundle;

import cn.ixradex.framework.R;

import com.ixradex.action.ActionBarCommonrTitle;

/***
 * 信息更新的界面
 */
public class SettingMyInformActivity extends ActionBarCommonrTitle {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_my_inform);
        showBack();
        setActionTtitle(R.string.my_inform);

    }
}
