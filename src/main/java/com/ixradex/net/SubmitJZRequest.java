/*
 * Submits a DocAllBean through submitJZ; SubmitCheckRequest sends the same bean type to
 * submitCheck. doRequest cancels the current run, enqueues a clone of the call, and reports code 1
 * on success and 2 on failure.
 */
package com.ixradex.net;

import com.ixradex.module.out.DocAllBean;
import com.ixradex.net.base.BaseRequest;
import com.ixradex.net.base.INotificationDataCallBack;
import com.ixradex.net.retrofit.NetCallBack;
import com.ixradex.net.retrofit.RetrofitSingleton;

import retrofit2.Response;

public class SubmitJZRequest extends BaseRequest {
    public SubmitJZRequest(INotificationDataCallBack iNotificationDataCallBack, DocAllBean bean) {
        call = RetrofitSingleton.getInstance().getApiService().submitJZ(bean);
        callBack = iNotificationDataCallBack;
    }

    @Override
    public void doRequest() {
        // The clone is needed because a Retrofit Call can be executed once. The cancel ends the
        // earlier run first.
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
