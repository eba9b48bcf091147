/*
 * Shows the user's appointment list and cancels entries. The list request is built with the
 * patient id and fired as soon as the views exist, and again whenever setReload is called.
 * Cancelling is a chain: a row click opens a confirm dialog, and onConfirm sends the Ws cancel.
 * That request's success sends the second cancel, and its success removes the row. All three
 * requests report to the same callback pair, told apart by success code, so index must still point
 * at the same row until the chain ends.
 */
package com.ixradex.activity.account;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;

import cn.ixradex.framework.R;

import com.common.utile.ToastUtils;
import com.ixradex.action.ActionBarCommonrTitle;
import com.ixradex.adapter.AdapterInterfaceWithType;
import com.ixradex.adapter.ReservationAdapter;
import com.ixradex.dialog.DialogInterface;
import com.ixradex.dialog.DialogUtils;
import com.ixradex.dialog.NormalDialog;
import com.ixradex.module.in.LoginUserResult;
import com.ixradex.module.in.YyghDdxxListResult;
import com.ixradex.module.in.YyghDdxxResult;
import com.ixradex.module.out.CancelYueyueBean;
import com.ixradex.module.out.CancelYueyueBeanWs;
import com.ixradex.module.out.ResetOrderListBean;
import com.ixradex.net.CancelYuyueGuahaoRequest;
import com.ixradex.net.CancelYuyueGuahaoWsRequest;
import com.ixradex.net.YyghDdxxRequest;
import com.ixradex.net.base.INotificationDataCallBack;
import com.ixradex.view.RefreshList;

import java.util.List;

import retrofit2.Response;

/**
 * 我的预约界面
 *
 */
public class ReservationActivity extends ActionBarCommonrTitle implements AdapterInterfaceWithType, DialogInterface, INotificationDataCallBack {

    private RefreshList listLv;

    private ReservationAdapter adapter;//档期接种预约单Adapter
    private NormalDialog normalDialog;
    /**
     * Position of the last clicked row; it is read by onConfirm, both cancel steps and
     * onNewIntent.
     */
    private int index;
    private YyghDdxxRequest request;// 网络请求
    private ResetOrderListBean bean;//网络用户的id
    private LoginUserResult user;// 用户
    private Dialog loadDialog;
    /**
     * Null until the list response arrives; both cancel steps read the regid of row index from it.
     */
    private List<YyghDdxxResult> orders;//档期接种预约单返回的数据集合

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the flag is already in place while the base class's
        // onCreate runs.
        setShowLoading(true);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reservation);
        setActionTtitle(R.string.my_reservation);
        showBack();
        // initData must run first, because findView ends by calling setReload, which fires
        // request.
        initData();
        findView();
    }

    /******
     * 初始化
     */
    private void initData() {
        user = mainApplication.getUser_2();
        bean = new ResetOrderListBean();
        bean.setPatId(user.getYhid());
        request = new YyghDdxxRequest(bean, this);
        loadDialog = DialogUtils.createWaitingDialog(this);

    }

    private void findView() {

        listLv = (RefreshList) findViewById(R.id.list_lv);
        adapter = new ReservationAdapter(this, this);
        listLv.setAdapter(adapter);
        listLv.setStart(null, (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_layout), false);

        setReload();
    }

    @Override
    protected void setReload() {
        request.doRequest();
    }

    /***
     * Dialog监听
     * @param obj
     */
    @Override
    public void onConfirm(Object obj) {
        // 先取消号源（Ws），成功后再取消预约订单，与预约时的顺序一致
        CancelYueyueBeanWs cancelWs = new CancelYueyueBeanWs();
        cancelWs.setPatid(String.valueOf(user.getYhid()));
        cancelWs.setRegid(orders.get(index).getRegid());
        // The waiting dialog stays up across both cancel steps. It closes only on the second
        // step's success or on any failure.
        loadDialog.show();
        new CancelYuyueGuahaoWsRequest(cancelWs, this).doRequest();
    }

    /***
     * Dialog监听
     * @param obj
     */
    @Override
    public void onCancel(Object obj) {

    }

    /***
     * 获取参数
     * @param intent
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            String type = intent.getStringExtra("str");
            // "1".equals keeps a missing extra from throwing; only the value "1" marks the
            // remembered row as evaluated.
            if ("1".equals(type)) {
                adapter.evaluateOrder(index);
            }
        }
    }


    /****
     * 列表项点击监听，记录点击位置
     * @param index
     * @param type
     */
    @Override
    public void OnClick(int index, int type) {
        // The clicked row is remembered for onNewIntent and the cancel dialog; type 1 is cancel.
        this.index = index;
        if (type == 1) {
            normalDialog = DialogUtils.normalDialog(this, "确定取消该预约吗？", "确定", "取消", "center", this);
            normalDialog.show();
        }
    }


    @Override
    public void onRequestSuccess(int onSuccessCode, Response response) {
        if (onSuccessCode == CancelYuyueGuahaoWsRequest.onRequestSuccessCode) {
            CancelYueyueBean cancel = new CancelYueyueBean();
            cancel.setPatid(String.valueOf(user.getYhid()));
            cancel.setRegid(orders.get(index).getRegid());
            new CancelYuyueGuahaoRequest(cancel, this).doRequest();
            return;
        }
        if (onSuccessCode == CancelYuyueGuahaoRequest.onRequestSuccessCode) {
            loadDialog.dismiss();
            adapter.deleteOrder(index);
            ToastUtils.showToast("预约已取消");
            return;
        }
        // Any code other than the two cancel codes is taken as the list response, so its body is
        // cast to YyghDdxxListResult.
        showWait();
        YyghDdxxListResult result = (YyghDdxxListResult) response.body();
        orders = result.getList();
        adapter.setList(orders);

    }

    @Override
    public void onRequestFailure(int onFailureCode, String message) {
        // Shared by the list request and both cancel requests, so a failure at either cancel step
        // also dismisses the dialog and shows the message.
        loadDialog.dismiss();
        failuer();
        ToastUtils.showToast(message);

    }
}
