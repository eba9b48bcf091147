/*
 * Loads the dialogue message list for a ResetDialogueListBean and passes the result to the
 * notification callback, with 1 for success and 2 for failure. The Retrofit call is created in the
 * constructor, and doRequest can be called repeatedly to resend it.
 */
package com.ixradex.net;

import com.ixradex.module.out.ResetDialogueListBean;
import com.ixradex.net.base.BaseRequest;
import com.ixradex.net.base.INotificationDataCallBack;
import com.ixradex.net.retrofit.NetCallBack;
import com.ixradex.net.retrofit.RetrofitSingleton;

import retrofit2.Response;

public class MessageListRequest  extends BaseRequest {



    public MessageListRequest(ResetDialogueListBean bean,INotificationDataCallBack iNotificationDataCallBack) {
        call = RetrofitSingleton.getInstance().getApiService().getMessageList(bean);
        callBack = iNotificationDataCallBack;
    }


    @Override
    public void doRequest() {
        //取消请求，重新克隆请求
        call.cancel();
        // The clone carries the same bean, because Retrofit will not enqueue an already executed
        // call a second time.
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
