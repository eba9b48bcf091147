package com.ixradex.net;

import com.ixradex.module.out.YuyueguahaoBean;
import com.ixradex.net.base.BaseRequest;
import com.ixradex.net.base.INotificationDataCallBack;
import com.ixradex.net.retrofit.NetCallBack;
import com.ixradex.net.retrofit.RetrofitSingleton;

import retrofit2.Response;

/**
 * 预约挂号: books the slot after payment. Success is reported as 122, failure as 123.
 */
public class YuyueguahaoRequest extends BaseRequest {
    public static final int onRequestSuccessCode = 122;
    public static final int onRequestFailedCode = 123;

    public YuyueguahaoRequest(YuyueguahaoBean bean, INotificationDataCallBack callBack) {
        call = RetrofitSingleton.getInstance().getApiService().insertYueyue(bean);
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
