/*
 * Fetches forum data for an InformationBean1 via getNewForum1: the constructor builds the call and
 * each doRequest enqueues a fresh copy.
 */
package com.ixradex.net;

import com.ixradex.module.out.InformationBean1;
import com.ixradex.net.base.BaseRequest;
import com.ixradex.net.base.INotificationDataCallBack;
import com.ixradex.net.retrofit.NetCallBack;
import com.ixradex.net.retrofit.RetrofitSingleton;

import retrofit2.Response;

public class NewsFourmRequest1 extends BaseRequest {
    //请求匹配码
    public static final int onRequestSuccessCode = 2;
    public NewsFourmRequest1(InformationBean1 informationBean1, INotificationDataCallBack callBack) {
        call = RetrofitSingleton.getInstance().getApiService().getNewForum1(informationBean1);
        this.callBack = callBack;
    }

    @Override
    public void doRequest() {
        // Cancelling then cloning lets doRequest be repeated, since a Retrofit Call cannot be
        // enqueued twice.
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
