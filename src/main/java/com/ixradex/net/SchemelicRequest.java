/*
 * Sends a caller-built DocSchemeBeanlic to getScheme, building the call once in the constructor.
 * Each doRequest cancels the running call, enqueues a clone, and reports code 1 with the response
 * or code 2 with the failure text.
 */
package com.ixradex.net;

import com.ixradex.module.out.DocSchemeBeanlic;
import com.ixradex.net.base.BaseRequest;
import com.ixradex.net.base.INotificationDataCallBack;
import com.ixradex.net.retrofit.NetCallBack;
import com.ixradex.net.retrofit.RetrofitSingleton;

import retrofit2.Response;

public class SchemelicRequest extends BaseRequest {

    public SchemelicRequest(DocSchemeBeanlic bean, INotificationDataCallBack iNotificationDataCallBack) {
        call = RetrofitSingleton.getInstance().getApiService().getScheme(bean);
        callBack = iNotificationDataCallBack;
    }

    @Override
    public void doRequest() {
        // A repeated request replaces the earlier one rather than running alongside it, because
        // the old Call is cancelled before its clone is enqueued.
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
