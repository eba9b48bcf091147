/*
 * Sends an appointment-registration state request from a caller-built StateYueyueBean through
 * StateYueyueGuahao. doRequest enqueues a fresh clone of the constructor's call. Unlike most
 * requests here, it uses its own pair of codes: 131 for success and 132 for failure.
 */
package com.ixradex.net;

import com.ixradex.module.out.StateYueyueBean;
import com.ixradex.net.base.BaseRequest;
import com.ixradex.net.base.INotificationDataCallBack;
import com.ixradex.net.retrofit.NetCallBack;
import com.ixradex.net.retrofit.RetrofitSingleton;

import retrofit2.Response;

/**
 * 状态预约挂号 请求
 */
public class StateYuyueGuahaoRequest extends BaseRequest {

    /**
     * These distinct values keep this result apart from requests that report 1, 2 or 3.
     */
    public static final int onRequestSuccessCode = 131;
    public static final int onRequestFailedCode = 132;

    public StateYuyueGuahaoRequest(StateYueyueBean stateYueyueBean,INotificationDataCallBack iNotificationDataCallBack) {
        call = RetrofitSingleton.getInstance().getApiService().StateYueyueGuahao(stateYueyueBean);
        callBack = iNotificationDataCallBack;
    }

    @Override
    public void doRequest() {
        // A Retrofit Call runs once, so each run uses a clone, and the cancel stops the previous
        // one.
        call.cancel();
        call = call.clone();
        call.enqueue(new NetCallBack() {
            @Override
            public void onRequestSuccess(Response response) {
                callBack.onRequestSuccess(onRequestSuccessCode, response);
            }

            @Override
            public void onRequestFailure(String errorInfo) {
                callBack.onRequestFailure(onRequestFailedCode, errorInfo);
            }
        });
    }
}
