/*
 * Loads points recharge records for one patid. It uses the shared SelectPatRechargeRecordBean,
 * with its service field set to a fixed string, and the selectIntegralRechargeRecord call.
 * doRequest cancels and re-enqueues a clone of the call, and reports success with code 2 and
 * failure also with code 2.
 */
package com.ixradex.net;

import com.ixradex.module.out.SelectPatRechargeRecordBean;
import com.ixradex.net.base.BaseRequest;
import com.ixradex.net.base.INotificationDataCallBack;
import com.ixradex.net.retrofit.NetCallBack;
import com.ixradex.net.retrofit.RetrofitSingleton;

import retrofit2.Response;

/**
 * 积分充值 请求
 */
public class SelectIntegralRechargeRecordRequest extends BaseRequest {
    /**
     * Equals the failure code 2 used below, so a receiver must tell the outcome by which callback
     * method fires, not by the number.
     */
    public static final int onRequestSuccessCode = 2;
    private SelectPatRechargeRecordBean bean;

    public SelectIntegralRechargeRecordRequest(INotificationDataCallBack iNotificationDataCallBack, String patid) {
        bean = new SelectPatRechargeRecordBean();
        // The service string travels in the body next to patId.
        // SelectPatConsumRechargeRecordRequest fills the same bean type with a different string.
        bean.service = "appbpconsumerecord";
        bean.patId = patid;
        call = RetrofitSingleton.getInstance().getApiService().selectIntegralRechargeRecord(bean);
        callBack = iNotificationDataCallBack;
    }

    @Override
    public void doRequest() {
        // A used Retrofit Call cannot run again, so each doRequest enqueues a clone after
        // cancelling the previous run.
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
