/*
 * Requests part data for an AppdzpartBean via getPart, building the call in the constructor and
 * enqueuing a fresh copy on each doRequest. Success carries code 1, failure code 2.
 */
package com.ixradex.net;

import com.ixradex.module.out.AppdzpartBean;
import com.ixradex.net.base.BaseRequest;
import com.ixradex.net.base.INotificationDataCallBack;
import com.ixradex.net.retrofit.NetCallBack;
import com.ixradex.net.retrofit.RetrofitSingleton;

import retrofit2.Response;

public class PartRequest extends BaseRequest {
    public PartRequest(AppdzpartBean appdzpartBean, INotificationDataCallBack callBack) {
        call = RetrofitSingleton.getInstance().getApiService().getPart(appdzpartBean);
        this.callBack = callBack;
    }

    @Override
    public void doRequest() {
        // A clone is needed because a Retrofit Call runs only once; cancelling first drops any run
        // still pending.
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
