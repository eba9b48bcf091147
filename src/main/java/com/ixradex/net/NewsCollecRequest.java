/*
 * Adds a news item to the user's collection using a NewsCollectbean through the API service's
 * newscollect call. Both success and failure go to the callback with code 2. The call is built
 * once in the constructor, and doRequest sends a clone each time it is called.
 */
package com.ixradex.net;

import com.ixradex.module.out.NewsCollectbean;
import com.ixradex.net.base.BaseRequest;
import com.ixradex.net.base.INotificationDataCallBack;
import com.ixradex.net.retrofit.NetCallBack;
import com.ixradex.net.retrofit.RetrofitSingleton;

import retrofit2.Response;

public class NewsCollecRequest extends BaseRequest {

    public static final int onRequestSuccessCode=2;
    /**
     * Equal to onRequestSuccessCode, so receivers tell outcomes apart by which callback method
     * runs.
     */
    public static final int onFailureCode=2;

    public NewsCollecRequest(INotificationDataCallBack callBack,NewsCollectbean  bean ) {
        call = RetrofitSingleton.getInstance().getApiService().newscollect(bean);
        this.callBack = callBack;
    }

    @Override
    public void doRequest() {
        //取消请求，重新克隆请求
        call.cancel();
        // Each repeat needs a clone, because Retrofit executes a given call only once.
        call = call.clone();
        call.enqueue(new NetCallBack() {
            @Override
            public void onRequestSuccess(Response response) {
                callBack.onRequestSuccess(onRequestSuccessCode, response);
            }

            @Override
            public void onRequestFailure(String errorInfo) {
                callBack.onRequestFailure(onFailureCode, errorInfo);
            }
        });
    }
}
