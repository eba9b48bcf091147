/*
 * Submits a team signing built by the caller in a SignTeamBean. The signTeam call is created in
 * the constructor. Each doRequest cancels the current run and enqueues a clone, reporting success
 * under code 3 and failure under 2.
 */
package com.ixradex.net;

import com.ixradex.module.out.SignTeamBean;
import com.ixradex.net.base.BaseRequest;
import com.ixradex.net.base.INotificationDataCallBack;
import com.ixradex.net.retrofit.NetCallBack;
import com.ixradex.net.retrofit.RetrofitSingleton;

import retrofit2.Response;

/**
 * 签约接口请求
 */
public class SignTeamRequest extends BaseRequest {
    /**
     * Public so the receiver can match the signing result by constant.
     */
    public static final int onRequestSuccessCode = 3;

    public SignTeamRequest(SignTeamBean signTeamBean, INotificationDataCallBack iNotificationDataCallBack) {
        call = RetrofitSingleton.getInstance().getApiService().signTeam(signTeamBean);
        callBack = iNotificationDataCallBack;
    }

    @Override
    public void doRequest() {
        // Cancel the previous run, then clone, since a Retrofit Call that has already been used
        // cannot be enqueued again.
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
