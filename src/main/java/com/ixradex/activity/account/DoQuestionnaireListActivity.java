/*
 * Shows the questionnaire screen on a shared list layout with a back button; tapping the
 * questionnaire row opens QuestionnaireActivity, and the back bar item calls back().
 */
package com.ixradex.activity.account;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import cn.ixradex.framework.R;

import com.ixradex.action.ActionBarCommonrTitle;
import com.ixradex.utile.ActivityUtile;

/**
 * 描述：问卷界面
 */
public class DoQuestionnaireListActivity extends ActionBarCommonrTitle  {

    private ListView listview;
    private RelativeLayout tizhiwenjuanRl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_normal_listview);
        setActionTtitle("调查问卷");
        showBack();
        // findView must run after setContentView, because both lookups search the views of
        // activity_normal_listview.
        findView();
        initData();
    }


    private void findView() {
        listview = findViewById(R.id.normal_listview);
        tizhiwenjuanRl = findViewById(R.id.tizhiwenjuan_rl);
        // The listener is this activity, so taps on the row arrive in onClick below.
        tizhiwenjuanRl.setOnClickListener(this);
    }


    private void initData() {
    }


    @Override
    public void onClick(View view) {
        // Ids not listed here fall through and are ignored.
        switch (view.getId()) {
            case R.id.bar_back_tv:
                back();
                break;
            case R.id.tizhiwenjuan_rl:
                ActivityUtile.startActivityCommon(QuestionnaireActivity.class);
                break;
        }
    }
}
