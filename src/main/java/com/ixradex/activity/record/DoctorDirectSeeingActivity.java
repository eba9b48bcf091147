/*
 * Shows the details of a doctor's outpatient appointment, passed in as a GhGuideResult extra named
 * bean. onCreate finishes early if the intent or the bean is missing. Otherwise it builds an
 * OutOrderRequest from the bean's outpatient order id and the current user's id, then starts it
 * through setReload. The response arrives in onRequestSuccess, which fills the remark, doctor
 * name, address and date views; a failure calls failuer and shows the server message.
 */
package com.ixradex.activity.record;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.ixradex.framework.R;

import com.common.utile.ToastUtils;
import com.ixradex.action.ActionBarCommonrTitle;
import com.ixradex.module.in.GhGuideResult;
import com.ixradex.module.in.OutOrderObjResult;
import com.ixradex.module.in.OutOrderResult;
import com.ixradex.module.out.OutorderBean;
import com.ixradex.net.OutOrderRequest;
import com.ixradex.net.base.INotificationDataCallBack;
import com.ixradex.utile.DateUtil;

import retrofit2.Response;

public class DoctorDirectSeeingActivity extends ActionBarCommonrTitle implements INotificationDataCallBack{

    @BindView(R.id.doc_iv)
    ImageView docIv;
    @BindView(R.id.doc_name_tv)
    TextView docNameTv;
    @BindView(R.id.doc_group_tv)
    TextView docGroupTv;
    @BindView(R.id.plan_address_tv)
    TextView planAddressTv;
    @BindView(R.id.plan_time_tv)
    TextView planTimeTv;
    @BindView(R.id.remark_tv)
    TextView remarkTv;
    private OutorderBean outorderBean;
    private OutOrderRequest request;
    private GhGuideResult bean;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate, so the loading flag is in place while the base class's
        // onCreate runs.
        setShowLoading(true);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_doctor_direct_seeing);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        if (intent == null) {
            finish();
        } else {
            bean = (GhGuideResult) intent.getSerializableExtra("bean");
            if (bean == null) {
                finish();
            } else {
                setActionTtitle(getString(R.string.doctorSeeing));
                showBack();
                // Concatenating with "" converts both ids to strings, whatever their type.
                outorderBean=new OutorderBean(""+bean.getOutOrderId(),""+mainApplication.getUser_2().getYhid());
                request=new OutOrderRequest(outorderBean,this);
                // The first load goes through setReload, so the initial request and any reload
                // share one path.
                setReload();
            }
        }
    }
    private void initView(OutOrderResult result){

        if(result!=null){
            remarkTv.setText(result.getDocRemark());
            docNameTv.setText(result.getDocName());
            planAddressTv.setText(result.getOutAddress());
            planTimeTv.setText(DateUtil.getTimeYMD(result.getOutDate()));
        }
    }
    @Override
    protected void setReload() {
        request.doRequest();
    }

    @Override
    public void onRequestSuccess(int onSuccessCode, Response response) {
        // showWait runs before the body is read. If the response's obj is null, initView leaves
        // every view unchanged.
        showWait();
        OutOrderObjResult obj= (OutOrderObjResult) response.body();
        initView(obj.getObj());
    }

    @Override
    public void onRequestFailure(int onFailureCode, String message) {
        failuer();
        ToastUtils.showToast(message);
    }
}
