/*
 * Fetches forum data for an InformationBean2 via getNewForum2, building the call in the
 * constructor and enqueuing a fresh copy on each doRequest.
 */
package com.ixradex.net;

import com.ixradex.module.out.InformationBean2;
import com.ixradex.net.base.BaseRequest;
import com.ixradex.net.base.INotificationDataCallBack;
import com.ixradex.net.retrofit.NetCallBack;
import com.ixradex.net.retrofit.RetrofitSingleton;

import retrofit2.Response;

public class NewsFourmRequest2 extends BaseRequest {
    //请求匹配码
    public static final int onRequestSuccessCode = 3;
    public NewsFourmRequest2(InformationBean2 informationBean2, INotificationDataCallBack callBack) {
        call = RetrofitSingleton.getInstance().getApiService().getNewForum2(informationBean2);
        this.callBack = callBack;
    }

    @Override
    public void doRequest() {
        // Any in-flight run is cancelled and a clone is enqueued, because a Retrofit Call executes
        // only once and reusing it would throw.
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
