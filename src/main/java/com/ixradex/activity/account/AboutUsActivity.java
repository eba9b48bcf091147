/*
 * Shows an about screen whose four rows each open another settings screen, plus a text that
 * changes wording when JudgeSMZJ.smzj is set. onCreate sets the layout and title, binds the
 * annotated fields, wires the click listeners and then fills the text. The activity itself is the
 * click listener for every row, and onClick routes each click by view id.
 */
package com.ixradex.activity.account;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.ixradex.framework.R;

import com.ixradex.action.ActionBarCommonrTitle;
import com.ixradex.utile.ActivityUtile;

/**
 * 关于我们
 *
 */
public class AboutUsActivity extends ActionBarCommonrTitle {
    /**
     * Looked up by hand in findView rather than bound by annotation, so it stays null until
     * findView runs.
     */
    private TextView aboutthis;
    @BindView(R.id.setting_my_inform_layout)
    RelativeLayout mSettingMyInformLayout;
    @BindView(R.id.setting_my_ixradex_layout)
    RelativeLayout mSettingMyIxradexLayout;
    @BindView(R.id.setting_my_func_layout)
    RelativeLayout mSettingMyFuncLayout;
    @BindView(R.id.setting_my_common_layout)
    RelativeLayout mSettingMyCommonLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_about_us);
        setActionTtitle(R.string.my_about);
        showBack();
        // Must run after setContentView and before findView, because findView calls
        // setOnClickListener on the bound fields, which are null until binding.
        ButterKnife.bind(this);
        findView();
        initData();
    }

    private void findView() {
        aboutthis = (TextView) findViewById(R.id.about_this);
        // Passing this compiles only because the activity, through its base class, is a
        // View.OnClickListener; each click then arrives in onClick below.
        mSettingMyInformLayout.setOnClickListener(this);
        mSettingMyIxradexLayout.setOnClickListener(this);
        mSettingMyFuncLayout.setOnClickListener(this);
        mSettingMyCommonLayout.setOnClickListener(this);
    }

    private void initData() {
        // When the flag is false, the text keeps whatever the layout gives it.
        if (JudgeSMZJ.smzj) {
            aboutthis.setText(R.string.main_title_doc_smzj);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Besides the four rows, a click from the view with id bar_back_tv leads to back().
            case R.id.bar_back_tv:
                back();
                break;
            case R.id.setting_my_inform_layout:
                ActivityUtile.startActivityCommon(SettingMyInformActivity.class);
                break;
            case R.id.setting_my_ixradex_layout:
                ActivityUtile.startActivityCommon(SettingMyIxradexActivity.class);
                break;
            case R.id.setting_my_func_layout:
                ActivityUtile.startActivityCommon(SettingMyFuncActivity.class);
                break;
            case R.id.setting_my_common_layout:
                ActivityUtile.startActivityCommon(SettingMyCommonActivity.class);
                break;
            default:
                break;
        }
    }
}
