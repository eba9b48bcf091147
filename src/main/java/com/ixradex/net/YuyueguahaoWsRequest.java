package com.ixradex.net;

import com.ixradex.module.out.YuyueguahaoWsBean;
import com.ixradex.net.base.BaseRequest;
import com.ixradex.net.base.INotificationDataCallBack;
import com.ixradex.net.retrofit.NetCallBack;
import com.ixradex.net.retrofit.RetrofitSingleton;

import retrofit2.Response;

/**
 * 预约挂号 (Ws): books the slot after payment. Success is reported as 120, failure as 121.
 */
public class YuyueguahaoWsRequest extends BaseRequest {
    public static final int onRequestSuccessCode = 120;
    public static final int onRequestFailedCode = 121;

    public YuyueguahaoWsRequest(YuyueguahaoWsBean bean, INotificationDataCallBack callBack) {
        call = RetrofitSingleton.getInstance().getApiService().insertYueyueWs(bean);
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
