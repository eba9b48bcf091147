/*
 * Fetches forum news for an InformationBean through the shared Retrofit API service. The
 * constructor builds the call, and each doRequest runs a fresh copy, reporting success with code 1
 * and failure with code 2.
 */
package com.ixradex.net;

import com.ixradex.module.out.InformationBean;
import com.ixradex.net.base.BaseRequest;
import com.ixradex.net.base.INotificationDataCallBack;
import com.ixradex.net.retrofit.NetCallBack;
import com.ixradex.net.retrofit.RetrofitSingleton;

import retrofit2.Response;

public class NewsFourmRequest extends BaseRequest {
    //请求匹配码
    public static final int onRequestSuccessCode = 1;
    public NewsFourmRequest(InformationBean informationBean, INotificationDataCallBack callBack) {
        call = RetrofitSingleton.getInstance().getApiService().getNewForum(informationBean);
        this.callBack = callBack;
    }

    @Override
    public void doRequest() {
        // A Retrofit Call runs only once, so the old one is cancelled and a clone is enqueued
        // instead.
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
