/*
 * Submits a password change held in a motifypwdBean through the API service's modify call. The
 * result is reported to the notification callback, with 1 for success and 2 for failure. The call
 * is built in the constructor, and doRequest sends a clone of it each time.
 */
package com.ixradex.net;

import com.ixradex.module.out.motifypwdBean;
import com.ixradex.net.base.BaseRequest;
import com.ixradex.net.base.INotificationDataCallBack;
import com.ixradex.net.retrofit.NetCallBack;
import com.ixradex.net.retrofit.RetrofitSingleton;

import retrofit2.Response;

public class MotifyPassRequest extends BaseRequest {

    public static final int onRequestSuccessCode=1;
    public MotifyPassRequest(motifypwdBean bean, INotificationDataCallBack iNotificationDataCallBack) {
        call = RetrofitSingleton.getInstance().getApiService().modify(bean);
        callBack = iNotificationDataCallBack;
    }

    @Override
    public void doRequest() {
        //取消请求，重新克隆请求
        call.cancel();
        // An executed Retrofit call cannot be enqueued again, so every send uses a new clone with
        // the same bean.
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
