/*
 * Requests team data with a TeamBean via getTeam. The call is built once in the constructor. On
 * each doRequest the previous run is cancelled and a clone is enqueued, with code 1 sent for
 * success and 2 for failure.
 */
package com.ixradex.net;

import com.ixradex.module.out.TeamBean;
import com.ixradex.net.base.BaseRequest;
import com.ixradex.net.base.INotificationDataCallBack;
import com.ixradex.net.retrofit.NetCallBack;
import com.ixradex.net.retrofit.RetrofitSingleton;

import retrofit2.Response;

/**
 * 团队  请求
 */
public class TeamRequest extends BaseRequest {


    public TeamRequest (TeamBean teamBean , INotificationDataCallBack iNotificationDataCallBack) {
        call = RetrofitSingleton.getInstance().getApiService().getTeam(teamBean);
        callBack = iNotificationDataCallBack;
    }

    @Override
    public void doRequest() {
        // Each run needs a clone because the Retrofit Call is single-use. The cancel stops the one
        // before it.
        call.cancel();
        call = call.clone();
        call.enqueue(new NetCallBack() {
            @Override
            public void onRequestSuccess(Response response) {
                callBack.onRequestSuccess(1, response);
            }

            @Override
            public void onRequestFailure(String errorInfo) {
                callBack.onRequestFailure(2, errorInfo);
            }
        });
    }
}
