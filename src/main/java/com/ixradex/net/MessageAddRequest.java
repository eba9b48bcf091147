/*
 * Uses the same getMessageList API call as MessageListRequest, fed by a ResetDialogueListBean. It
 * reports success as 103 and failure as 104 instead of 1 and 2. The call is built in the
 * constructor and sent asynchronously by doRequest.
 */
package com.ixradex.net;

import com.ixradex.module.out.ResetDialogueListBean;
import com.ixradex.net.base.BaseRequest;
import com.ixradex.net.base.INotificationDataCallBack;
import com.ixradex.net.retrofit.NetCallBack;
import com.ixradex.net.retrofit.RetrofitSingleton;

import retrofit2.Response;

public class MessageAddRequest  extends BaseRequest {

    /**
     * These distinct codes let one callback tell this request's message-list results apart from
     * MessageListRequest's, which uses 1 and 2.
     */
    public static final int onRequestSuccessCode=103;
    public static final int onRequestFailedCode=104;

    public MessageAddRequest(ResetDialogueListBean bean,INotificationDataCallBack iNotificationDataCallBack) {
        call = RetrofitSingleton.getInstance().getApiService().getMessageList(bean);
        callBack = iNotificationDataCallBack;
    }


    @Override
    public void doRequest() {
        //取消请求，重新克隆请求
        call.cancel();
        // An executed Retrofit call cannot be enqueued again, so each doRequest sends a clone with
        // the same bean.
        call = call.clone();
        call.enqueue(new NetCallBack() {
            @Override
            public void onRequestSuccess(Response response) {
                callBack.onRequestSuccess(onRequestSuccessCode, response);
            }

            @Override
            public void onRequestFailure(String errorInfo) {
                callBack.onRequestFailure(onRequestFailedCode, errorInfo);
            }
        });
    }
}
