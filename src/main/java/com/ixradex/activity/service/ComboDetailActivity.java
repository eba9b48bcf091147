/*
 * Renders a physical pack given by the caller and turns a buy tap into an order handed to the
 * pay-way screen. onCreate needs the Intent to carry a PhysicalPackResult under "bean"; without it
 * the activity finishes before user and dialog are set, and the later steps read those fields.
 * buyCombo sends a BuyPhysicalPackRequest with this activity as its callback and shows the waiting
 * dialog, which one of the two callbacks then dismisses.
 */
package com.ixradex.activity.service;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.ixradex.framework.R;

import com.bumptech.glide.Glide;
import com.ixradex.action.ActionBarCommonrTitle;
import com.ixradex.dialog.DialogUtils;
import com.ixradex.module.in.LoginUserResult;
import com.ixradex.module.in.PackOrderInfoListResult;
import com.ixradex.module.in.PhysicalPackResult;
import com.ixradex.module.out.BuyPhysicalPackBean;
import com.ixradex.net.BuyPhysicalPackRequest;
import com.ixradex.net.base.INotificationDataCallBack;
import com.ixradex.utile.ActivityUtile;

import retrofit2.Response;

/**
 * Shows one physical pack passed in as the "bean" extra. Buying sends the buy request, and the
 * order made opens the pay-way screen.
 */
public class ComboDetailActivity extends ActionBarCommonrTitle implements INotificationDataCallBack {

    private PhysicalPackResult bean;
    private Dialog dialog;
    private LoginUserResult user;
    private BuyPhysicalPackRequest request;
    /**
     * Left package-private so the view binder in this package can assign them.
     */
    @BindView(R.id.buy_btn)
    Button buyBtn;
    @BindView(R.id.top_panel)
    ImageView topPanel;
    @BindView(R.id.combo_name_tv)
    TextView comboNameTv;
    @BindView(R.id.combo_price_true_tv)
    TextView comboPriceTrueTv;
    @BindView(R.id.combo_price_false_tv)
    TextView comboPriceFalseTv;
    @BindView(R.id.combo_buy_name_tv)
    TextView comboBuyNameTv;
    @BindView(R.id.combo_desc_tv)
    TextView mComboDescTv;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_combo_detail);
        // Binding has to follow setContentView, since the views are looked up in the layout just
        // set, and findView reads them afterwards.
        ButterKnife.bind(this);
        Intent intent = getIntent();
        if (intent == null) {
            finish();
        } else {
            bean = (PhysicalPackResult) intent.getSerializableExtra("bean");
            if (bean == null) {
                finish();
            } else {
                user = mainApplication.getUser_2();
                dialog = DialogUtils.createWaitingDialog(this);
                setActionTtitle("套餐详情");
                showBack();
                findView();
            }
        }
    }
    private void findView(){
        Glide.with(this).load(bean.getPackImage()).placeholder(R.drawable.hospital_null).into(topPanel);
        comboNameTv.setText(bean.getPackName());
        // The target price goes into the "false" price view and the discount price into the "true"
        // one, each after a ￥ sign; a price that prints as 99 shows as ￥99.
        comboPriceFalseTv.setText("￥"+bean.getPackTargetPrice());
        comboPriceTrueTv.setText("￥"+bean.getPackDiscountPrice());
        comboBuyNameTv.setText("销量："+bean.getPackSales());
        mComboDescTv.setText(bean.getPackDesc());
    }
    @OnClick(R.id.buy_btn)
    public void buyCombo(){
        // The amount sent is the discount price, made into text by string concatenation, together
        // with the user id, pack id and hospital id.
        BuyPhysicalPackBean buyPhysicalPackBean = new BuyPhysicalPackBean(user.getYhid(), bean.getPackId(), "" + bean.getPackDiscountPrice(), bean.getHosId());
        // A new request is built on each tap, replacing the one kept from the previous tap.
        request = new BuyPhysicalPackRequest(buyPhysicalPackBean, this);
        request.doRequest();
        // The dialog stays up until onRequestSuccess or onRequestFailure dismisses it.
        dialog.show();
    }

    @Override
    public void onRequestSuccess(int onSuccessCode, Response response) {
        // Success opens the pay-way screen for the order made and closes this page. Failure only
        // dismisses the dialog and leaves the user here.
        dialog.dismiss();
        Bundle bundle = new Bundle();
        bundle.putSerializable("bean",bean);
        // The order number is the first order in the reply's list, made into text; the list must
        // hold at least one entry, since get(0) on an empty list throws.
        bundle.putString("ddbh", "" + ((PackOrderInfoListResult) response.body()).getList().get(0).getOrderId());
        ActivityUtile.startActivityCommon(SelectPayWayActivity.class,bundle);
        finish();
    }

    @Override
    public void onRequestFailure(int onFailureCode, String message) {
        dialog.dismiss();
    }
}
