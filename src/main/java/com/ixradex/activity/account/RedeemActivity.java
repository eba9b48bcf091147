/*
 * Lets the user trade points. The owned balance arrives as the "str" intent extra, and each
 * keystroke in the amount box updates a cost line showing the amount times 100. The button checks
 * the amount and then sends a RedeemRequest with the user's id. The activity is its own click
 * listener and its own request callback. On success it closes any open MyIntegralActivity, starts
 * a new one and finishes itself; on failure it only logs.
 */
package com.ixradex.activity.account;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import cn.ixradex.framework.R;

import com.common.utile.ToastUtils;
import com.ixradex.action.ActionBarCommonrTitle;
import com.ixradex.net.RedeemRequest;
import com.ixradex.net.base.INotificationDataCallBack;
import com.ixradex.utile.ActivityUtile;

import java.math.BigInteger;

import retrofit2.Response;

/**
 * 积分兑换
 */
public class RedeemActivity extends ActionBarCommonrTitle implements INotificationDataCallBack {

    private TextView ownedPointsTv;                //已拥有积分TextView
    private TextView costPointsTv;                 //消耗积分TextView
    private EditText redeemJF;                     //兑换积分数
    private String redeemPoints;                   //兑换积分
    private Button redeemBtn;                      //兑换按钮
    private RedeemRequest redeemRequest;           //积分兑换网络请求
    private Intent intent;
    /**
     * Owned balance as text from the "str" extra; it is parsed with Integer.parseInt during the
     * balance check in onClick.
     */
    private String mIntegral;
    /**
     * Last text typed in the amount box; it is "0" until the first edit.
     */
    private String needJF = "0";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_redeem);
        setActionTtitle("积分兑换");
        showBack();
        // Views are looked up first because initData writes into ownedPointsTv and costPointsTv.
        intitView();
        initData();
    }

    public void initData() {
        intent = getIntent();
        mIntegral = intent.getStringExtra("str");
        ownedPointsTv.setText("(您当前有" + mIntegral + "积分)");
        costPointsTv.setText("需要消耗" + needJF + "积分");
    }

    public void intitView() {
        redeemJF = (EditText) findViewById(R.id.redeem_nbsl_et);
        costPointsTv = (TextView) findViewById(R.id.redeem_xyjf_tv);
        ownedPointsTv = (TextView) findViewById(R.id.redeem_yyjf_tv);
        redeemBtn = (Button) findViewById(R.id.redeem_redeem_btn);
        redeemBtn.setOnClickListener(this);
        redeemJF.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                needJF = s.toString().trim();
                // The cost line appends "00" to the typed text instead of multiplying. Typing 3
                // shows 需要消耗300积分, which matches the times-100 check in onClick.
                costPointsTv.setText("需要消耗" + needJF + "00积分");
                Log.e("积分兑换", s.toString());
            }
        });

    }

    /***
     * 按钮点击监听
     * @param view
     */
    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.redeem_redeem_btn:   // 兑换按钮点击事件
                redeemPoints = redeemJF.getText().toString().trim();
                //判断兑换积分不能为空
                if (!TextUtils.isEmpty(redeemPoints) && !redeemPoints.equals("0")) {
                    // Rejects anything but a whole number, e.g. 2.5 or 2.0: the toast shows and
                    // nothing is sent.
                    if (!TextUtils.isDigitsOnly(redeemPoints)) {
                        ToastUtils.showToast("兑换积分为整数");
                        return;
                    }
                    // Each unit typed costs 100 of the owned balance, so the amount is scaled by
                    // 100 before comparing. With 1000 owned, 12 gives 1200 and is refused, while
                    // 10 gives 1000 and is sent. BigInteger keeps a long digit string from
                    // overflowing the multiply.
                    if (new BigInteger(redeemPoints).multiply(BigInteger.valueOf(100)).compareTo(BigInteger.valueOf(Integer.parseInt(mIntegral))) > 0) {
                        ToastUtils.showToast("积分不足");
                        return;
                    }
                    // The user id is turned into text by string concatenation, and the request
                    // carries the unscaled typed amount.
                    redeemRequest = new RedeemRequest(this, "" + mainApplication.getUser_2().getYhid(), redeemPoints);
                    redeemRequest.doRequest();
                } else {
                    ToastUtils.showToast("兑换积分不能为空或者0");
                }
                break;
        }
    }

    @Override
    public void onRequestSuccess(int onSuccessCode, Response response) {
        switch (onSuccessCode) {
            case RedeemRequest.onRequestSuccessCode:
                ToastUtils.showToast("兑换成功");
                // Closing the old points page and starting a new one means the user lands on a
                // fresh instance of it, not the one left underneath.
                if (MyIntegralActivity.myIntegralActivity != null) {
                    MyIntegralActivity.myIntegralActivity.finish();
                }
                ActivityUtile.startActivityCommon(MyIntegralActivity.class);
                finish();
                break;
        }
    }

    @Override
    public void onRequestFailure(int onFailureCode, String message) {
        // Failures are only logged; the user sees no toast here.
        Log.e("积分兑换页面", message);
    }
}
