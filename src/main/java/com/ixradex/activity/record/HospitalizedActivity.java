/*
 * Shows follow-up details for a hospital stay, given as a GhGuideResult extra named bean. It
 * follows the same flow as the outpatient detail screen but uses the bean's hospital order id for
 * the OutOrderRequest. onCreate finishes early when the intent or the bean is missing. Otherwise
 * setReload starts the request, and onRequestSuccess fills the remark, follow-up doctor, place and
 * date fields from the response's obj.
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

public class HospitalizedActivity extends ActionBarCommonrTitle implements INotificationDataCallBack {
    @BindView(R.id.remark_et)
    TextView remarkEt;//备注
    @BindView(R.id.doc_iv)
    ImageView docIv;
    @BindView(R.id.detail_doc_tv)
    TextView detailDocTv;//随访详细
    @BindView(R.id.doc_team_tv)
    TextView docTeamTv;//随访医生
    @BindView(R.id.address_tv)
    TextView addressTv;//随访地
    @BindView(R.id.address_time)
    TextView addressTime;//随访时间
    private GhGuideResult bean;
    private OutOrderRequest request;
    private OutorderBean outorderBean;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate, so the loading flag is already in place while the base
        // class's onCreate runs.
        setShowLoading(true);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hospitalized);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        if (intent == null) {
            finish();
        } else {
            bean = (GhGuideResult) intent.getSerializableExtra("bean");
            if (bean == null) {
                finish();
            } else {
                setActionTtitle(getString(R.string.hospitalized));
                showBack();
                // Both ids become strings by concatenation with "". The user id comes from the
                // logged-in user held by mainApplication.
                outorderBean=new OutorderBean(""+bean.getHosOrderId(),""+mainApplication.getUser_2().getYhid());
                request=new OutOrderRequest(outorderBean,this);
                setReload();
            }
        }
    }
    private void initView(OutOrderResult result){
            // A null obj in the response leaves the fields at their layout defaults.
            if(result!=null){
                remarkEt.setText(result.getDocRemark());
                docTeamTv.setText(result.getDocName());
                addressTv.setText(result.getOutAddress());
                addressTime.setText(DateUtil.getTimeYMD(result.getOutDate()));
            }
    }
    @Override
    protected void setReload() {
        request.doRequest();
    }

    @Override
    public void onRequestSuccess(int onSuccessCode, Response response) {
        showWait();
        OutOrderObjResult obj= (OutOrderObjResult) response.body();
        initView(obj.getObj());
    }

    @Override
    public void onRequestFailure(int onFailureCode, String message) {
        // failuer runs before the toast. The message comes straight from the request's failure
        // callback.
        failuer();
        ToastUtils.showToast(message);
    }
}
