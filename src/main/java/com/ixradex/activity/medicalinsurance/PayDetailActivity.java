/*
 * Shows one prescription received as "bean": first its fields as a block of text, then its
 * medicines. The medicines are fetched by PemedyInfoRequest using the prescription id. The request
 * is built once in onCreate and run through setReload. A success replaces the adapter's list and
 * calls showWait; a failure shows a toast and calls failuer. Without a bean the screen finishes
 * and nothing else is built.
 */
package com.ixradex.activity.medicalinsurance;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import cn.ixradex.framework.R;

import com.common.utile.ToastUtils;
import com.ixradex.action.ActionBarCommonrTitle;
import com.ixradex.adapter.AdapterBase;
import com.ixradex.module.in.PemedyInfoListResult;
import com.ixradex.module.in.PemedyInfoResult;
import com.ixradex.module.in.PrescriptionInfoResult;
import com.ixradex.module.out.PemedyInfoListBean;
import com.ixradex.net.PemedyInfoRequest;
import com.ixradex.net.base.INotificationDataCallBack;
import com.ixradex.utile.DateUtil;

import retrofit2.Response;

/**
 * 处方详情: the prescription passed as the serializable "bean" (from OrderMedical) and the
 * medicines it holds.
 */
public class PayDetailActivity extends ActionBarCommonrTitle implements INotificationDataCallBack {
    private PrescriptionInfoResult bean;
    private RemedyAdapter adapter;
    private PemedyInfoRequest request;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Loading display is requested before super.onCreate, the same order used by every list
        // screen here.
        setShowLoading(true);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_detail);
        Intent intent = getIntent();
        bean = intent == null ? null : (PrescriptionInfoResult) intent.getSerializableExtra("bean");
        if (bean == null) {
            // finish() does not stop onCreate, so the else branch is what keeps the setup below
            // from running with a null bean.
            finish();
        } else {
            setActionTtitle("处方详情");
            showBack();
            ((TextView) findViewById(R.id.pay_detail_info_tv)).setText("处方号：" + bean.getPrescriptionNo()
                    + "\n医院：" + bean.getHosName()
                    + "\n科室：" + bean.getDeptName()
                    + "\n医生：" + bean.getDocName()
                    + "\n诊断：" + bean.getDiagnosedContent()
                    + "\n开方日期：" + DateUtil.getTimeYMD(bean.getPrescriptionDate())
                    + "\n总价：￥" + bean.getTotalPrice());
            ListView listLv = (ListView) findViewById(R.id.pay_detail_lv);
            adapter = new RemedyAdapter();
            listLv.setAdapter(adapter);
            // The id becomes a string by concatenation, so 42 becomes "42".
            request = new PemedyInfoRequest(new PemedyInfoListBean("" + bean.getPrescriptionId()), this);
            // The first load goes through setReload, the method this screen overrides for
            // reloading.
            setReload();
        }
    }

    @Override
    protected void setReload() {
        request.doRequest();
    }

    @Override
    public void onRequestSuccess(int onSuccessCode, Response response) {
        // Each reply replaces the whole list instead of adding to it.
        adapter.setList(((PemedyInfoListResult) response.body()).getList());
        showWait();
    }

    @Override
    public void onRequestFailure(int onFailureCode, String message) {
        ToastUtils.showToast(message);
        failuer();
    }

    /** One medicine a row: its instructions, then count, price and maker. */
    class RemedyAdapter extends AdapterBase<PemedyInfoResult> {

        @Override
        protected View getExView(int position, View convertView, ViewGroup parent) {
            // The first line holds the instructions; the second holds count, price and maker, for
            // example "×2  ￥15.0  " followed by the product name.
            PemedyInfoResult remedy = mList.get(position);
            return twoLineRow(convertView, parent, remedy.getBtocInstructions(),
                    "×" + remedy.getBtocCount() + "  ￥" + remedy.getPharmacyPrice() + "  " + remedy.getProductName());
        }

        /**
         * Left empty because the whole list comes in one reply and there is no further page to
         * fetch.
         */
        @Override
        protected void onReachBottom() {
        }
    }
}
