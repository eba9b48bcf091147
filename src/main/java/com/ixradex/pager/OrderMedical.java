/*
 * Loads the signed-in user's prescription list once and opens a payment detail screen for the
 * tapped prescription. The constructor turns on the loading overlay before getView builds the
 * view, so BasePager adds its waiting and reload layer. onCreateView finds the list, then initData
 * builds the request from the user id and sends it through setReload. On success the overlay is
 * hidden and the adapter data is replaced. On failure the reload view is shown, and tapping its
 * image calls setReload to send the same request again.
 */
package com.ixradex.pager;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;

import cn.ixradex.framework.R;

import com.common.utile.ToastUtils;
import com.ixradex.activity.base.BaseActivity;
import com.ixradex.activity.medicalinsurance.PayDetailActivity;
import com.ixradex.adapter.MedicalInsuraceAdapter;
import com.ixradex.module.in.PrescriptionInfoListResult;
import com.ixradex.module.in.PrescriptionInfoResult;
import com.ixradex.module.out.GhGuideListBean;
import com.ixradex.net.PrescriptionInfoRequest;
import com.ixradex.net.base.INotificationDataCallBack;
import com.ixradex.pager.base.BasePager;
import com.ixradex.utile.ActivityUtile;
import com.ixradex.view.RefreshList;

import java.util.List;

import retrofit2.Response;

/**处方管理**/
public class OrderMedical extends BasePager implements INotificationDataCallBack,
        AdapterView.OnItemClickListener {
    private PrescriptionInfoRequest request;
    private RefreshList listLv;
    private MedicalInsuraceAdapter adapter;
    private GhGuideListBean bean;
    private List<PrescriptionInfoResult> test;
    public OrderMedical(BaseActivity activity) {
        super(activity);
        // isShow must already be true when getView runs onCreateView, or no waiting overlay is
        // created.
        setShowLoading(true);
    }

    @Override
    public View onCreateView() {
        View view = LayoutInflater.from(activity).inflate(R.layout.activity_reservation, null);
        findView(view);

        initData();
        return view;
    }

    private void findView(View mBaseView) {

        listLv = (RefreshList) mBaseView.findViewById(R.id.list_lv);
        adapter = new MedicalInsuraceAdapter(activity);
        listLv.setAdapter(adapter);

        // No load-more callback is passed; the list is filled by a single request.
        listLv.setStart(null, (SwipeRefreshLayout) mBaseView.findViewById(R.id.swipe_refresh_layout), false);

        listLv.setOnItemClickListener(this);
    }

    private void initData() {
        // The query name and the user's yhid, turned into text, make up the request parameters.
        bean = new GhGuideListBean("appqueryprescriptionlist", "" + mainApplication.getUser_2().getYhid());

        request = new PrescriptionInfoRequest(bean, this);

        setReload();
    }

    @Override
    public void setReload() {
        request.doRequest();
    }

    @Override
    public void onRequestSuccess(int onSuccessCode, Response response) {

        // Hides the waiting overlay; BasePager keeps it hidden from then on.
        setShowLoading(false);
        PrescriptionInfoListResult result = (PrescriptionInfoListResult) response.body();
        adapter.setData(result.getList());
        System.out.println("----------------");

        System.out.println(result.getList().toString());
    }

    @Override
    public void onRequestFailure(int onFailureCode, String message) {
        // isShow is still true here, so failuer shows the reload view; tapping its image hides it
        // and calls setReload.
        failuer();
        ToastUtils.showToast(message);
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The tapped prescription is passed to PayDetailActivity in the bundle under the key
        // "bean".
        PrescriptionInfoResult bean = adapter.messages.get(position);
        Bundle bundle = new Bundle();
        bundle.putSerializable("bean", bean);

        ActivityUtile.startActivityCommon(PayDetailActivity.class, bundle);
    }
}
