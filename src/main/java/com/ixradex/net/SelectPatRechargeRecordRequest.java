/*
 * Loads recharge records for one patid. Only patId is set on the SelectPatRechargeRecordBean
 * before the selectPatRechargeRecord call is built. doRequest enqueues a clone so the query can be
 * repeated, reporting code 2 with the response or code 2 with the failure text.
 */
package com.ixradex.net;

import com.ixradex.module.out.SelectPatRechargeRecordBean;
import com.ixradex.net.base.BaseRequest;
import com.ixradex.net.base.INotificationDataCallBack;
import com.ixradex.net.retrofit.NetCallBack;
import com.ixradex.net.retrofit.RetrofitSingleton;

import retrofit2.Response;

/**
 * 充值 请求
 */
public class SelectPatRechargeRecordRequest extends BaseRequest {
    /**
     * Same number as the failure code, so which callback method fires, not the code, separates
     * success from failure.
     */
    public static final int onRequestSuccessCode = 2;
    private SelectPatRechargeRecordBean bean;

    public SelectPatRechargeRecordRequest(INotificationDataCallBack iNotificationDataCallBack, String patid) {
        bean = new SelectPatRechargeRecordBean();
        bean.patId = patid;
        call = RetrofitSingleton.getInstance().getApiService().selectPatRechargeRecord(bean);
        callBack = iNotificationDataCallBack;
    }

    @Override
    public void doRequest() {
        // Each run uses a clone, because the original Call can be executed only once. The cancel
        // stops the run before it.
        call.cancel();
        call = call.clone();
        call.enqueue(new NetCallBack() {
            @Override
            public void onRequestSuccess(Response response) {
                callBack.onRequestSuccess(onRequestSuccessCode, response);
            }

            @Override
            public void onRequestFailure(String errorInfo) {
                callBack.onRequestFailure(2, errorInfo);
            }
        });
    }
}
