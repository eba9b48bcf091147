/*
 * Requests the registration-guide list described by a GhGuideListBean and forwards the result to
 * the notification callback, with 1 for success and 2 for failure. The Retrofit call is built once
 * in the constructor. doRequest can then be repeated.
 */
package com.ixradex.net;

import com.ixradex.module.out.GhGuideListBean;
import com.ixradex.net.base.BaseRequest;
import com.ixradex.net.base.INotificationDataCallBack;
import com.ixradex.net.retrofit.NetCallBack;
import com.ixradex.net.retrofit.RetrofitSingleton;

import retrofit2.Response;

public class GhGuideRequest extends BaseRequest {



    public GhGuideRequest(GhGuideListBean bean,INotificationDataCallBack iNotificationDataCallBack) {
        call = RetrofitSingleton.getInstance().getApiService().getGhGuideList(bean);
        callBack = iNotificationDataCallBack;
    }

    @Override
    public void doRequest() {
        //取消请求，重新克隆请求
        call.cancel();
        // Cancel stops any earlier attempt's network work. The clone is needed because Retrofit
        // refuses to enqueue an executed call again.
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
