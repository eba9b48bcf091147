/*
 * Fetches scheme data for a caller-built DocSchemeBean through getDocScheme. The call is built in
 * the constructor. Each doRequest cancels the previous run, enqueues a clone, and passes 1 with
 * the response or 2 with the error text to the callback.
 */
package com.ixradex.net;

import com.ixradex.module.out.DocSchemeBean;
import com.ixradex.net.base.BaseRequest;
import com.ixradex.net.base.INotificationDataCallBack;
import com.ixradex.net.retrofit.NetCallBack;
import com.ixradex.net.retrofit.RetrofitSingleton;

import retrofit2.Response;

public class SchemeRequest extends BaseRequest {

    public SchemeRequest(DocSchemeBean bean, INotificationDataCallBack iNotificationDataCallBack) {
        call = RetrofitSingleton.getInstance().getApiService().getDocScheme(bean);
        callBack = iNotificationDataCallBack;
    }

    @Override
    public void doRequest() {
        // Cloning is required because a Retrofit Call cannot be enqueued twice. The cancel keeps
        // just the newest run active.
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
