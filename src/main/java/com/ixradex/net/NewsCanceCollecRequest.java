/*
 * Cancels the collection of a news item using the given NewsCanceCollectbean through the API
 * service. Success is reported as 1, and the failure callback is passed the literal 2. The call is
 * built in the constructor, and each doRequest cancels the previous attempt and enqueues a clone.
 */
package com.ixradex.net;

import com.ixradex.module.out.NewsCanceCollectbean;
import com.ixradex.net.base.BaseRequest;
import com.ixradex.net.base.INotificationDataCallBack;
import com.ixradex.net.retrofit.NetCallBack;
import com.ixradex.net.retrofit.RetrofitSingleton;

import retrofit2.Response;

public class NewsCanceCollecRequest extends BaseRequest {

    public static final int onRequestSuccessCode=1;
    public static final int onFailureCode=1;

    public NewsCanceCollecRequest(INotificationDataCallBack callBack,NewsCanceCollectbean  bean ) {
        call = RetrofitSingleton.getInstance().getApiService().newscancecollect(bean);
        this.callBack = callBack;
    }

    @Override
    public void doRequest() {
        //取消请求，重新克隆请求
        call.cancel();
        // Cloning lets the same cancellation be sent again, since a Retrofit call runs only once.
        call = call.clone();
        call.enqueue(new NetCallBack() {
            @Override
            public void onRequestSuccess(Response response) {
                callBack.onRequestSuccess(onRequestSuccessCode, response);
            }

            @Override
            public void onRequestFailure(String errorInfo) {
                // The failure code passed here is the literal 2, not a constant of this class.
                callBack.onRequestFailure(2, errorInfo);
            }
        });
    }
}
