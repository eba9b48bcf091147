package com.ixradex.net;

import com.ixradex.module.out.ResetOrderListBean;
import com.ixradex.net.base.BaseRequest;
import com.ixradex.net.base.INotificationDataCallBack;
import com.ixradex.net.retrofit.NetCallBack;
import com.ixradex.net.retrofit.RetrofitSingleton;

import retrofit2.Response;

/**
 * 预约订单: the patient's bookings. Success is reported as 1, failure as 2.
 */
public class YyghDdxxRequest extends BaseRequest {
    public static final int onRequestSuccessCode = 1;
    public static final int onRequestFailedCode = 2;

    public YyghDdxxRequest(ResetOrderListBean bean, INotificationDataCallBack callBack) {
        call = RetrofitSingleton.getInstance().getApiService().getDdxxList(bean);
        this.callBack = callBack;
    }

    @Override
    public void doRequest() {
        // A Retrofit call runs only once: cancel the last one and enqueue a clone.
        call.cancel();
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
