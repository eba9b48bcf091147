/*
 * Loads consumption records for one patid through selectPatRechargeRecord. This is the endpoint
 * the plain recharge-record request uses, but here the bean's service field is set. Success is
 * reported as code 3 and failure as code 2. Each doRequest enqueues a fresh clone of the call
 * built in the constructor.
 */
package com.ixradex.net;

import com.ixradex.module.out.SelectPatRechargeRecordBean;
import com.ixradex.net.base.BaseRequest;
import com.ixradex.net.base.INotificationDataCallBack;
import com.ixradex.net.retrofit.NetCallBack;
import com.ixradex.net.retrofit.RetrofitSingleton;

import retrofit2.Response;

/**
 * 消费充值 请求
 */
public class SelectPatConsumRechargeRecordRequest extends BaseRequest {
    private SelectPatRechargeRecordBean bean;

    /**
     * Differs from the plain recharge request's 2, so a receiver sharing one callback can tell a
     * consumption result from a recharge result.
     */
    public static final int onRequestSuccessCode = 3;

    public SelectPatConsumRechargeRecordRequest(INotificationDataCallBack iNotificationDataCallBack, String patid) {
        bean = new SelectPatRechargeRecordBean();
        // This string is the only body difference from SelectPatRechargeRecordRequest, which
        // leaves service unset and sends just patId.
        bean.service = "appconsumerecord";
        bean.patId = patid;
        call = RetrofitSingleton.getInstance().getApiService().selectPatRechargeRecord(bean);
        callBack = iNotificationDataCallBack;
    }

    @Override
    public void doRequest() {
        // The clone gives a runnable copy of the once-only Retrofit Call. The cancel ends the
        // previous run first.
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
