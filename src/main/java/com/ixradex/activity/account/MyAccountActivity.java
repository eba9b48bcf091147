/*
 * Shows a menu of four row layouts and routes taps on them to other account screens. initView
 * finds the rows and registers the activity as their click listener. onClick then maps each row id
 * to a target activity through ActivityUtile. The request callbacks are implemented, but no
 * request is started here, so onRequestSuccess is empty and failures are only logged.
 */
package com.ixradex.activity.account;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import cn.ixradex.framework.R;

import com.ixradex.action.ActionBarCommonrTitle;
import com.ixradex.net.base.INotificationDataCallBack;
import com.ixradex.utile.ActivityUtile;

import retrofit2.Response;

/**
 * Description: 我的账户
 */
public class MyAccountActivity extends ActionBarCommonrTitle implements INotificationDataCallBack {


    private RelativeLayout myWallet;//我的钱包
    private RelativeLayout myCoupon;//我的优惠卷
    private RelativeLayout myScores;//我的积分
    private RelativeLayout myDailytasks;//每日任务

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_my_account);
        setActionTtitle(R.string.my_wallet);
        // initView must run after setContentView, because findViewById only searches the layout
        // set above.
        initView();
        initData();
    }

    /**
     * Empty, though onCreate still calls it after initView.
     */
    public void initData() {
    }

    public void initView() {
        showBack();
        myWallet = (RelativeLayout) findViewById(R.id.setting_my_wallet_layout);
        myCoupon = (RelativeLayout) findViewById(R.id.setting_my_coupon_layout);
        myScores = (RelativeLayout) findViewById(R.id.setting_my_scores_layout);
        myDailytasks = (RelativeLayout) findViewById(R.id.setting_my_daily_tasks_layout);
        myWallet.setOnClickListener(this);
        myCoupon.setOnClickListener(this);
        myScores.setOnClickListener(this);
        myDailytasks.setOnClickListener(this);
    }


    @Override
    public void onClick(View view) {
        // The base class sees every click first. Ids with no case below fall to default and do
        // nothing more here.
        super.onClick(view);
        switch (view.getId()) {
            case R.id.setting_my_wallet_layout://我的钱包
                ActivityUtile.startActivityCommon(MyWalletActivity.class);
                break;
            case R.id.setting_my_scores_layout://我的积分
                ActivityUtile.startActivityCommon(MyIntegralActivity.class);
                break;
            case R.id.setting_my_daily_tasks_layout://每日任务
                ActivityUtile.startActivityCommon(DailyTasksActivity.class);
                break;
            default:
                break;
        }

    }

    @Override
    public void onRequestSuccess(int onSuccessCode, Response response) {

    }

    @Override
    public void onRequestFailure(int onFailureCode, String message) {
        Log.e("我的钱包模块", message);
    }
}
