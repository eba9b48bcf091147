/*
 * Shows a payment-success screen that first finishes any still-registered screens of the payment
 * flow, then counts down three seconds on a background thread before leaving. Both the end of the
 * countdown and the button read the shared ZFBConstraint.payWay to pick the next screen: 1 opens
 * OrderActivity, 2 replaces MyWalletActivity with a fresh instance, and any other value just
 * closes this screen. Interrupting the thread, which the button and onDestroy both do, ends the
 * countdown without navigating.
 */
package com.ixradex.activity.service;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import cn.ixradex.framework.R;

import com.ixradex.action.ActionBarCommonrTitle;
import com.ixradex.activity.account.MyWalletActivity;
import com.ixradex.activity.account.OrderActivity;
import com.ixradex.activity.order.YuyueAgreeActivity;
import com.ixradex.net.base.ZFBConstraint;
import com.ixradex.utile.ActivityUtile;

public class PaySuccessActivity extends ActionBarCommonrTitle implements View.OnClickListener {

    Button btn;
    /**
     * Seconds left. The worker thread decrements it, and the posted label updates read it later on
     * the main thread.
     */
    int num = 3;
    Context context;
    TextView tv;
    /**
     * Created on the main thread during construction, so posted runnables run there and may touch
     * the TextView.
     */
    Handler handler = new Handler();

    Thread thread;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_success);
        setActionTtitle("支付成功");
        initView();
        // Each static reference points at a live screen of the payment flow. Finishing them leaves
        // this screen on top, so leaving it does not return into the flow.
        if(SelectPayWayActivity.selectPayWayActivity != null){
            SelectPayWayActivity.selectPayWayActivity.finish();

        }
        if(XXBPayActivity.xxbPayActivity != null){
            XXBPayActivity.xxbPayActivity.finish();
        }
        if(RechargeMyWalletActivity.rechargeMyWalletActivity != null){
            RechargeMyWalletActivity.rechargeMyWalletActivity.finish();
        }
        if(YuyueAgreeActivity.yuyueAgreeActivity != null){
            YuyueAgreeActivity.yuyueAgreeActivity.finish();
        }

        context = this;


        // 倒计时结束后自动跳转
        thread = new Thread() {
            @Override
            public void run() {
                super.run();
                // With num starting at 3, the loop runs three times, about one second each, so the
                // jump happens roughly three seconds after onCreate.
                while (num > 0) {
                    num--;
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            tv.setText(num + "秒后自动跳转," + "也可以点击下方按钮");
                        }
                    });
                    try {
                        sleep(1000);
                    } catch (InterruptedException e) {
                        // An interrupt during sleep means the button or onDestroy has already
                        // handled leaving, so returning here skips the navigation below.
                        return;
                    }


                }
                if (ZFBConstraint.payWay == 1) {
                    ActivityUtile.startActivityCommon(OrderActivity.class);
                } else if (ZFBConstraint.payWay == 2) {
                    if (MyWalletActivity.myWalletActivity != null) {
                        MyWalletActivity.myWalletActivity.finish();
                    }
                    ActivityUtile.startActivityCommon(MyWalletActivity.class);
                }
                finish();

            }
        };

        thread.start();


    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Back or any other way out stops the countdown, so that it opens nothing after the screen is gone.
        thread.interrupt();
    }

    @Override
    public void onClick(View view) {
        // Stops the countdown first so its thread does not also start the next screen.
        thread.interrupt();
        if (ZFBConstraint.payWay == 1) {
            ActivityUtile.startActivityCommon(OrderActivity.class);
        } else if (ZFBConstraint.payWay == 2) {
            if (MyWalletActivity.myWalletActivity != null) {
                MyWalletActivity.myWalletActivity.finish();
            }
            ActivityUtile.startActivityCommon(MyWalletActivity.class);
        }
        finish();

    }

    public void initView() {
        btn = (Button) findViewById(R.id.tz_pay_btn);
        tv = (TextView) findViewById(R.id.djs_pay_tv);

        btn.setOnClickListener(this);
    }


}
