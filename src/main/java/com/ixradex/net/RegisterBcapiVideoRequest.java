/*
 * Sends a patient id to getVideoID: the constructor wraps the Long patid in a
 * RegisterBcapiVideoBean and builds the call. doRequest runs it asynchronously, reporting code 1
 * on success and 2 on failure.
 */
package com.ixradex.net;

import com.ixradex.module.out.RegisterBcapiVideoBean;
import com.ixradex.net.base.BaseRequest;
import com.ixradex.net.base.INotificationDataCallBack;
import com.ixradex.net.retrofit.NetCallBack;
import com.ixradex.net.retrofit.RetrofitSingleton;

import retrofit2.Response;

public class RegisterBcapiVideoRequest extends BaseRequest {
    //请求匹配码
    public static final int onRequestSuccessCode = 1;
    private RegisterBcapiVideoBean bean;

    public RegisterBcapiVideoRequest(INotificationDataCallBack callBack, Long patid) {
        bean = new RegisterBcapiVideoBean();
        bean.patid = patid;
        call = RetrofitSingleton.getInstance().getApiService().getVideoID(bean);
        this.callBack = callBack;
    }

    @Override
    public void doRequest() {
        // Cancelling and cloning lets doRequest repeat, because a Retrofit Call executes only once
        // and a second enqueue would throw.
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
