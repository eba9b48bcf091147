/*
 * Sends a PaySuccessBean to getPaySuccess and relays the asynchronous result, code 1 on success
 * and 2 on failure. The constructor takes the callback before the bean.
 */
package com.ixradex.net;

import com.ixradex.module.out.PaySuccessBean;
import com.ixradex.net.base.BaseRequest;
import com.ixradex.net.base.INotificationDataCallBack;
import com.ixradex.net.retrofit.NetCallBack;
import com.ixradex.net.retrofit.RetrofitSingleton;

import retrofit2.Response;

public class PaySuccessRequest extends BaseRequest {
    //请求匹配码
    public static final int onRequestSuccessCode = 1;


    public PaySuccessRequest(INotificationDataCallBack callBack, PaySuccessBean paySuccessBean) {
        call = RetrofitSingleton.getInstance().getApiService().getPaySuccess(paySuccessBean);
        this.callBack = callBack;
    }

    @Override
    public void doRequest() {
        // Each doRequest cancels the earlier Call and enqueues a clone, because Retrofit will not
        // run one Call twice; the body stays the bean from the constructor.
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
