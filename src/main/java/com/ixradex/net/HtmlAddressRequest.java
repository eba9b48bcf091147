/*
 * Fetches an HTML address from the API service using a default HtmlAddressBean, so the caller
 * supplies only the callback. The response is reported with code 3 and failures with 2. The call
 * is built in the constructor and sent on each doRequest.
 */
package com.ixradex.net;

import com.ixradex.module.out.HtmlAddressBean;
import com.ixradex.net.base.BaseRequest;
import com.ixradex.net.base.INotificationDataCallBack;
import com.ixradex.net.retrofit.NetCallBack;
import com.ixradex.net.retrofit.RetrofitSingleton;

import retrofit2.Response;

public class HtmlAddressRequest extends BaseRequest {


    public static final int onRequestSuccessCode=3;



    public HtmlAddressRequest(INotificationDataCallBack iNotificationDataCallBack) {
        HtmlAddressBean bean = new HtmlAddressBean();
        call = RetrofitSingleton.getInstance().getApiService().getHtmlAddress(bean);
        callBack = iNotificationDataCallBack;
    }

    @Override
    public void doRequest() {
        //取消请求，重新克隆请求
        call.cancel();
        // Cloning lets doRequest run more than once, because an executed Retrofit call cannot be
        // enqueued again.
        call = call.clone();
        call.enqueue(new NetCallBack() {
            @Override
            public void onRequestSuccess(Response response) {
                callBack.onRequestSuccess(onRequestSuccessCode, response);
            }

            @Override
            public void onRequestFailure(String errorInfo) {
                // The failure code is the literal 2, which is different from this class's success
                // code of 3.
                callBack.onRequestFailure(2, errorInfo);
            }
        });
    }
}
