/*
 * Shows the user's bonus point balance and a list of point records, with two tabs above the list.
 * initData stores this instance in a static field and asks for the wallet. When the wallet
 * answers, onRequestSuccess shows its bonus points, keeps them in mIntegral for the exchange
 * button, and starts the record request, whose answer fills the list. Tab clicks recolor the two
 * tabs through xb, and then either request the records again or clear the list.
 */
package com.ixradex.activity.account;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import cn.ixradex.framework.R;

import com.ixradex.action.ActionBarCommonrTitle;
import com.ixradex.adapter.IntegeralListAdapter;
import com.ixradex.module.in.LoginUserResult;
import com.ixradex.module.in.PatIntegralRechargeRecordListResult;
import com.ixradex.module.in.PatIntegralRechargeRecordResult;
import com.ixradex.module.in.PatWalletListResult;
import com.ixradex.module.in.PatWalletResult;
import com.ixradex.net.SelectIntegralRechargeRecordRequest;
import com.ixradex.net.SelectMyWalletRequest;
import com.ixradex.net.base.INotificationDataCallBack;
import com.ixradex.utile.ActivityUtile;

import java.util.List;

import retrofit2.Response;

public class MyIntegralActivity extends ActionBarCommonrTitle implements INotificationDataCallBack {

    private TextView walletCZ;//充值
    private TextView walletXF;//消费
    private ListView integralList;//积分列表
    private TextView mIntegralTV;//我的积分
    private Button integralExechange;//积分兑换
    private IntegeralListAdapter integeralListAdapter;
    private LoginUserResult user;
    /**
     * tvs and vs are parallel: entry i of each is the label and underline of tab i. Index 0 is
     * integral_xf and index 1 is integral_cz, matching the xb values set in onClick.
     */
    private int[] tvs = {R.id.integral_xf_tv, R.id.integral_cz_tv};
    private int[] vs = {R.id.integral_xf_v, R.id.integral_cz_v};
    private int xb = 0;

    private SelectIntegralRechargeRecordRequest selectIntegralRechargeRecordRequest;//积分充值消费记录

    private SelectMyWalletRequest selectMyWalletRequest;
    public static MyIntegralActivity myIntegralActivity = null;
    private String mIntegral; //我的积分

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_integral);
        setActionTtitle("我的积分");
        initView();
        initData();
        showBack();
    }

    @Override
    protected void onDestroy() {
        // The check stops the destroy of an older instance from clearing a newer one that its own
        // initData already stored.
        if (myIntegralActivity == this) {
            myIntegralActivity = null;
        }
        super.onDestroy();
    }

    public void initView() {
        walletCZ = (TextView) findViewById(R.id.integral_cz_tv);
        walletXF = (TextView) findViewById(R.id.integral_xf_tv);
        mIntegralTV = (TextView) findViewById(R.id.integral_tv);
        integralList = (ListView) findViewById(R.id.wallet_list);
        integralExechange = (Button) findViewById(R.id.my_integral_exchange);
        walletCZ.setOnClickListener(this);
        walletXF.setOnClickListener(this);
        integralExechange.setOnClickListener(this);
    }

    public void initData() {
        user = mainApplication.getUser_2();
        myIntegralActivity = this;
        selectMyWalletRequest = new SelectMyWalletRequest(this, user.getYhid() + "");
        selectMyWalletRequest.doRequest();
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.my_integral_exchange://积分兑换
                // mIntegral is null until the wallet answer arrives, so a tap before then passes
                // null to RedeemActivity.
                ActivityUtile.startActivityString(RedeemActivity.class, mIntegral);
                break;
            case R.id.integral_xf_tv://消费为xb=0
                xb = 0;
                defaultColor(xb);
                selectIntegralRechargeRecordRequest = new SelectIntegralRechargeRecordRequest(this, user.getYhid() + "");
                selectIntegralRechargeRecordRequest.doRequest();
                break;
            case R.id.integral_cz_tv: //充值为xb=1
                xb = 1;
                defaultColor(xb);
                // This tab only empties the list and sends no request.
                integralList.setAdapter(null);
                break;
        }
    }

    @Override
    public void onRequestSuccess(int onSuccessCode, Response response) {
        switch (onSuccessCode) {
            // The wallet answer sets the order: the record request starts here, once the points
            // are known, and again when tab 0 is clicked.
            case SelectMyWalletRequest.onRequestSuccessCode:
                //我的钱包
                PatWalletListResult patWalletListResult = (PatWalletListResult) response.body();
                PatWalletResult patWalletResult = patWalletListResult.getPatWallet();
                mIntegralTV.setText(patWalletResult.getBonusPoint() + "");
                mIntegral = patWalletResult.getBonusPoint() + "";
                selectIntegralRechargeRecordRequest = new SelectIntegralRechargeRecordRequest(this, user.getYhid() + "");
                selectIntegralRechargeRecordRequest.doRequest();
                break;
            case SelectIntegralRechargeRecordRequest.onRequestSuccessCode: //积分充值消费记录
                PatIntegralRechargeRecordListResult patRechargeRecordListResult = (PatIntegralRechargeRecordListResult) response.body();
                List<PatIntegralRechargeRecordResult> list = patRechargeRecordListResult.getPatIntegralRechargeRecordResults();
                integeralListAdapter = new IntegeralListAdapter(this, list, 1);
                integralList.setAdapter(integeralListAdapter);
                // Must follow setAdapter, because the height helper reads the adapter from the
                // list and returns early when it is null.
                setListViewHeightBasedOnChildren(integralList);
                break;
        }
    }

    @Override
    public void onRequestFailure(int onFailureCode, String message) {
        Log.e("我的积分模块", message + "|---------------------");
    }

    public void defaultColor(int xb) {
        // The loop bound 2 matches the length of tvs and vs. With xb 1, tab 0 turns black with its
        // underline INVISIBLE, and tab 1 turns green with its underline VISIBLE. INVISIBLE keeps
        // the underline's space, so the tab row does not shift.
        for (int i = 0; i < 2; i++) {
            TextView tv = (TextView) findViewById(tvs[i]);
            View v = findViewById(vs[i]);
            if (i == xb) {
                tv.setTextColor(getResources().getColor(R.color.green_txt));
                v.setVisibility(View.VISIBLE);
            } else {
                tv.setTextColor(getResources().getColor(R.color.black));
                v.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Sets the list's layout height to the sum of all row heights plus the dividers between them,
     * so every row is laid out at once instead of scrolling inside the list.
     */
    public static void setListViewHeightBasedOnChildren(ListView listView) {
        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter == null) {
            // pre-condition
            return;
        }

        int totalHeight = 0;
        int len = listAdapter.getCount();
        for (int i = 0; i < len; i++) { // listAdapter.getCount()返回数据项的数目
            // Each row view is built fresh with no recycled view. It is measured with
            // unconstrained specs (0 is MeasureSpec.UNSPECIFIED), so its natural height is what
            // gets counted.
            View listItem = listAdapter.getView(i, null, listView);
            listItem.measure(0, 0); // 计算子项View 的宽高
            totalHeight += listItem.getMeasuredHeight(); // 统计所有子项的总高度
        }

        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // For 3 rows of 80 px and a 2 px divider: 240 + 2 * 2 = 244. With no rows, Math.max keeps
        // the divider count at 0 and the height becomes 0.
        params.height = totalHeight + (listView.getDividerHeight() * Math.max(0, listAdapter.getCount() - 1));
        listView.setLayoutParams(params);
    }
}
