/*
 * Asks the newsiscollect endpoint about a NewsIsCollectbean and relays the answer asynchronously,
 * with code 4 on success and 2 on failure. In this constructor the callback comes first in the
 * argument order, unlike the forum requests.
 */
package com.ixradex.net;

import com.ixradex.module.out.NewsIsCollectbean;
import com.ixradex.net.base.BaseRequest;
import com.ixradex.net.base.INotificationDataCallBack;
import com.ixradex.net.retrofit.NetCallBack;
import com.ixradex.net.retrofit.RetrofitSingleton;

import retrofit2.Response;

public class NewsIsCollecRequest extends BaseRequest {
    //请求匹配码
    public static final int onRequestSuccessCode = 4;
    public static final int onFailureCode = 4;

    public NewsIsCollecRequest(INotificationDataCallBack callBack, NewsIsCollectbean newsIsCollectbean) {
        call = RetrofitSingleton.getInstance().getApiService().newsiscollect(newsIsCollectbean);
        this.callBack = callBack;
    }

    @Override
    public void doRequest() {
        // Retrofit allows one execution per Call, so doRequest cancels the previous one and
        // enqueues a clone, which lets doRequest run again.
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
