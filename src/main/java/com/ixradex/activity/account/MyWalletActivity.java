/*
 * Shows the wallet balance and a list of records under four tabs. initData stores this instance in
 * a static field, shows the balance passed in the intent, and then asks for the wallet. The wallet
 * answer replaces the balance, keeps it in mMoney for the recharge button, and requests tab 0's
 * records. Tab clicks set xb, recolor the tabs and clear the list; tabs 0 and 1 also request
 * records again, while tabs 2 and 3 only show a toast. Each record answer is drawn only if xb
 * still selects its tab.
 */
package com.ixradex.activity.account;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import cn.ixradex.framework.R;

import com.common.utile.ToastUtils;
import com.ixradex.action.ActionBarCommonrTitle;
import com.ixradex.activity.service.RechargeMyWalletActivity;
import com.ixradex.adapter.WalletListAdapter;
import com.ixradex.module.in.LoginUserResult;
import com.ixradex.module.in.PatRechargeRecordListResult;
import com.ixradex.module.in.PatRechargeRecordResult;
import com.ixradex.module.in.PatWalletListResult;
import com.ixradex.module.in.PatWalletResult;
import com.ixradex.net.SelectMyWalletRequest;
import com.ixradex.net.SelectPatConsumRechargeRecordRequest;
import com.ixradex.net.SelectPatRechargeRecordRequest;
import com.ixradex.net.base.INotificationDataCallBack;
import com.ixradex.utile.ActivityUtile;

import java.util.List;

import retrofit2.Response;

/**
 * Description: 我的钱包
 */
public class MyWalletActivity extends ActionBarCommonrTitle implements INotificationDataCallBack {
    private TextView walletCZ;//充值
    private TextView walletXF;//消费
    private TextView walletDS;//打赏
    private TextView walletTK;//退款
    private Button myWalletRecharge;//充值
    private TextView myWalletBalance;//我的余额
    private ListView walletList;//我的列表
    private WalletListAdapter walletListAdapter;//我的列表
    private Intent intent;
    private LoginUserResult user;
    //view 变色
    private int[] tvs = {R.id.wallet_cz_tv, R.id.wallet_xf_tv, R.id.wallet_ds_tv, R.id.wallet_tk_tv};
    private int[] vs = {R.id.wallet_cz_v, R.id.wallet_xf_v, R.id.wallet_ds_v, R.id.wallet_tk_v};
    /**
     * Starts at 0, the tab whose records the wallet answer requests, so the first list is drawn
     * without a click.
     */
    private int xb = 0;

    private SelectPatRechargeRecordRequest selectPatRechargeRecordRequest;//充值记录
    private SelectMyWalletRequest selectMyWalletRequest;//我的钱包
    private SelectPatConsumRechargeRecordRequest selectPatConsumRechargeRecordRequest;//消费记录

    /**
     * Cleared in onDestroy only when it still refers to this instance, so a newer screen stays
     * reachable after an older one goes away.
     */
    public static MyWalletActivity myWalletActivity = null;
    private String mMoney; //我的余额

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_wallet);
        setActionTtitle(R.string.my_account_wall);
        initView();
        initData();
        showBack();
    }

    @Override
    protected void onDestroy() {
        if (myWalletActivity == this) {
            myWalletActivity = null;
        }
        super.onDestroy();
    }

    public void initView() {
        myWalletBalance = (TextView) findViewById(R.id.my_wallet_balance);
        myWalletRecharge = (Button) findViewById(R.id.my_wallet_recharge);
        walletCZ = (TextView) findViewById(R.id.wallet_cz_tv);
        walletXF = (TextView) findViewById(R.id.wallet_xf_tv);
        walletDS = (TextView) findViewById(R.id.wallet_ds_tv);
        walletTK = (TextView) findViewById(R.id.wallet_tk_tv);
        walletList = (ListView) findViewById(R.id.wallet_list);
        walletCZ.setOnClickListener(this);
        walletXF.setOnClickListener(this);
        walletDS.setOnClickListener(this);
        walletTK.setOnClickListener(this);
        myWalletRecharge.setOnClickListener(this);
    }

    public void initData() {
        myWalletActivity = this;
        intent = getIntent();
        // Shows the "str" extra at once, so a balance appears before the wallet request returns.
        // Without that extra the view shows nothing.
        myWalletBalance.setText(intent.getStringExtra("str"));
        user = mainApplication.getUser_2();
        selectMyWalletRequest = new SelectMyWalletRequest(this, String.valueOf(user.getYhid()));
        selectMyWalletRequest.doRequest();
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.my_wallet_recharge: //充值
                // mMoney is null until the wallet answer arrives, so an early tap passes null to
                // the recharge screen.
                ActivityUtile.startActivityString(RechargeMyWalletActivity.class, mMoney);
                break;
            case R.id.wallet_cz_tv: //充值记录为xb=0
                xb = 0;
                defaultColor(xb);
                // Clearing the adapter first leaves the list empty while the new request runs,
                // instead of showing the previous tab's rows.
                walletList.setAdapter(null);
                selectPatRechargeRecordRequest = new SelectPatRechargeRecordRequest(this, String.valueOf(user.getYhid()));
                selectPatRechargeRecordRequest.doRequest();
                break;
            case R.id.wallet_xf_tv: //消费记录为xb=1
                xb = 1;
                defaultColor(xb);
                walletList.setAdapter(null);
                selectPatConsumRechargeRecordRequest = new SelectPatConsumRechargeRecordRequest(this, String.valueOf(user.getYhid()));
                selectPatConsumRechargeRecordRequest.doRequest();
                break;
            case R.id.wallet_ds_tv: //打赏为xb=2
                xb = 2;
                defaultColor(xb);
                walletList.setAdapter(null);
                ToastUtils.showToast("打赏暂未开通");
                break;
            case R.id.wallet_tk_tv: //退款为xb=3
                xb = 3;
                defaultColor(xb);
                walletList.setAdapter(null);
                ToastUtils.showToast("退款暂未开通");
                break;
        }
    }

    public void defaultColor(int xb) {
        // The loop bound 4 matches the lengths of tvs and vs. With xb 2, the ds label turns green
        // and its underline VISIBLE. The other three turn black with underlines INVISIBLE, which
        // keeps their space in the layout.
        for (int i = 0; i < 4; i++) {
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

    @Override
    public void onRequestSuccess(int onSuccessCode, Response response) {
        switch (onSuccessCode) {
            case SelectMyWalletRequest.onRequestSuccessCode:
                //我的钱包
                PatWalletListResult patWalletListResult = (PatWalletListResult) response.body();
                PatWalletResult patWalletResult = patWalletListResult.getPatWallet();
                myWalletBalance.setText(patWalletResult.getMoney() + "");
                mMoney = patWalletResult.getMoney();
                // Tab 0's records are requested only after the balance is known. The xb check in
                // their case drops them if another tab has been picked since.
                selectPatRechargeRecordRequest = new SelectPatRechargeRecordRequest(this, String.valueOf(user.getYhid()));
                selectPatRechargeRecordRequest.doRequest();
                break;
            case SelectPatRechargeRecordRequest.onRequestSuccessCode: //充值列表
                // Guards against a late answer. If the user taps tab 0 and then tab 1 before the
                // first reply, xb is 1 when it arrives, and these rows are not drawn over the
                // other tab.
                if (xb != 0) {
                    break;
                }
                PatRechargeRecordListResult patRechargeRecordListResult = (PatRechargeRecordListResult) response.body();
                List<PatRechargeRecordResult> list = patRechargeRecordListResult.getPatRechargeRecor();
                // Both record kinds share WalletListAdapter and the result type; only the list and
                // the mode argument differ.
                walletListAdapter = new WalletListAdapter(this, list, 0);
                walletList.setAdapter(walletListAdapter);
                // Called after setAdapter, because the helper measures rows through the list's
                // adapter.
                setListViewHeightBasedOnChildren(walletList);
                break;
            case SelectPatConsumRechargeRecordRequest.onRequestSuccessCode: //消费记录列表
                if (xb != 1) {
                    break;
                }
                PatRechargeRecordListResult patRechargeRecordListResult1 = (PatRechargeRecordListResult) response.body();
                List<PatRechargeRecordResult> list1 = patRechargeRecordListResult1.getPatRechargeRecor();
                walletListAdapter = new WalletListAdapter(this, list1, 1);
                walletList.setAdapter(walletListAdapter);
                setListViewHeightBasedOnChildren(walletList);
                break;


        }
    }

    @Override
    public void onRequestFailure(int onFailureCode, String message) {
        Log.e("MyWalletActivity:", message);
    }

    /**
     * Every row is made fresh and measured with unconstrained specs (measure(0, 0)). The layout
     * height becomes the sum of those heights plus one divider between each pair, so all rows show
     * without scrolling inside the list.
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
            View listItem = listAdapter.getView(i, null, listView);
            listItem.measure(0, 0); // 计算子项View 的宽高
            totalHeight += listItem.getMeasuredHeight(); // 统计所有子项的总高度
        }

        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // With 4 rows of 60 px and a 1 px divider: 240 + 1 * 3 = 243. An empty adapter gives 0,
        // because Math.max stops the divider count going negative.
        params.height = totalHeight + (listView.getDividerHeight() * Math.max(0, listAdapter.getCount() - 1));
        listView.setLayoutParams(params);
    }
}
