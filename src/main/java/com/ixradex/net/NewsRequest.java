/*
 * Loads news for an InforTypeBean via getNews: the constructor prepares the call, and doRequest
 * enqueues it asynchronously, reporting success with the literal code 1 and failure with 2.
 */
package com.ixradex.net;

import com.ixradex.module.out.InforTypeBean;
import com.ixradex.net.base.BaseRequest;
import com.ixradex.net.base.INotificationDataCallBack;
import com.ixradex.net.retrofit.NetCallBack;
import com.ixradex.net.retrofit.RetrofitSingleton;

import retrofit2.Response;

public class NewsRequest extends BaseRequest {
    public NewsRequest(InforTypeBean inforTypeBean, INotificationDataCallBack callBack) {
        call = RetrofitSingleton.getInstance().getApiService().getNews(inforTypeBean);
        this.callBack = callBack;
    }

    @Override
    public void doRequest() {
        // Cancel plus clone gives a fresh Call each time, since Retrofit refuses to enqueue the
        // same Call twice.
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
