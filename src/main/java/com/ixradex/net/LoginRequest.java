/*
 * Submits the login data in a LoginBean through the API service's getLogin call and reports back
 * to the notification callback. Success and failure both carry code 2. The call is made once in
 * the constructor, and each doRequest enqueues a clone.
 */
package com.ixradex.net;

import com.ixradex.module.out.LoginBean;
import com.ixradex.net.base.BaseRequest;
import com.ixradex.net.base.INotificationDataCallBack;
import com.ixradex.net.retrofit.NetCallBack;
import com.ixradex.net.retrofit.RetrofitSingleton;

import retrofit2.Response;

public class LoginRequest extends BaseRequest {

    public static final int onRequestSuccessCode=2;


    public LoginRequest(LoginBean bean, INotificationDataCallBack iNotificationDataCallBack) {
        call = RetrofitSingleton.getInstance().getApiService().getLogin(bean);
        callBack = iNotificationDataCallBack;
    }

    @Override
    public void doRequest() {
        //取消请求，重新克隆请求
        call.cancel();
        // A clone with the same bean is required, since an executed Retrofit call cannot be
        // enqueued again.
        call = call.clone();
        call.enqueue(new NetCallBack() {
            @Override
            public void onRequestSuccess(Response response) {
                callBack.onRequestSuccess(onRequestSuccessCode, response);
            }

            @Override
            public void onRequestFailure(String errorInfo) {
                // The failure code is 2, matching onRequestSuccessCode, so receivers separate the
                // outcomes by which method is called.
                callBack.onRequestFailure(2, errorInfo);
            }
        });
    }
}
