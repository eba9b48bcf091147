/*
 * Fetches the list of collected news for a NewsCollectListbean through the API service. The
 * outcome is reported to the callback with 4 for success and 2 for failure. The Retrofit call is
 * created in the constructor, and each doRequest enqueues a clone of it.
 */
package com.ixradex.net;

import com.ixradex.module.out.NewsCollectListbean;
import com.ixradex.net.base.BaseRequest;
import com.ixradex.net.base.INotificationDataCallBack;
import com.ixradex.net.retrofit.NetCallBack;
import com.ixradex.net.retrofit.RetrofitSingleton;

import retrofit2.Response;

public class NewsCollecListRequest  extends BaseRequest {

    /**
     * A public code lets a callback shared with other requests recognise this list result.
     */
    public static final int onRequestSuccessCode=4;

    public NewsCollecListRequest(INotificationDataCallBack callBack, NewsCollectListbean  bean ) {
        call = RetrofitSingleton.getInstance().getApiService().newscollectlist(bean);
        this.callBack = callBack;
    }

    @Override
    public void doRequest() {
        //取消请求，重新克隆请求
        call.cancel();
        // An executed Retrofit call cannot be enqueued again, so each send uses a new clone with
        // the same bean.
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
