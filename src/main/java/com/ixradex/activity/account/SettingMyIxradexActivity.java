/*
 * Shows the about page with its layout, back button and title, and looks up the setting_my_this
 * TextView into settingthis.
 */
package com.ixradex.activity.account;

import android.os.Bundle;
import android.widget.TextView;

import cn.ixradex.framework.R;

import com.ixradex.action.ActionBarCommonrTitle;

/***
 * 关于我们界面
 */
public class SettingMyIxradexActivity extends ActionBarCommonrTitle {
    private TextView settingthis;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_my_ixradex);
        showBack();
        findView();
        setActionTtitle(R.string.my_ixradex);
    }

    private void findView() {
        settingthis= (TextView) findViewById(R.id.setting_my_this);

    }
}
