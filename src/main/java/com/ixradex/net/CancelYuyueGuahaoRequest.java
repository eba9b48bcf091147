/*
 * Cancels a booking. The constructor takes a caller-built CancelYueyueBean and prepares
 * CancelYueyueGuahao. doRequest sends it asynchronously and reports through the callback with code
 * 125 on success and 126 on failure.
 */
package com.ixradex.net;

import com.ixradex.module.out.CancelYueyueBean;
import com.ixradex.net.base.BaseRequest;
import com.ixradex.net.base.INotificationDataCallBack;
import com.ixradex.net.retrofit.NetCallBack;
import com.ixradex.net.retrofit.RetrofitSingleton;

import retrofit2.Response;

/**
 *
 *
 * 取消预约挂号请求
 */
public class CancelYuyueGuahaoRequest extends BaseRequest {

    /**
     * These codes are public so a callback can compare against them. They differ from the 127 and
     * 128 used for the Ws cancellation, so one callback can tell the two apart.
     */
    public static final int onRequestSuccessCode=125;
    public static final int onRequestFailedCode=126;

    public CancelYuyueGuahaoRequest(CancelYueyueBean bean,INotificationDataCallBack callBack){
        call= RetrofitSingleton.getInstance().getApiService().CancelYueyueGuahao(bean);
        this.callBack=callBack;
    }

    @Override
    public void doRequest() {
        // The old call is cancelled and cloned, because a Retrofit Call runs only once and
        // doRequest may be invoked again.
        call.cancel();
        call=call.clone();
        call.enqueue(new NetCallBack() {
            @Override
            public void onRequestSuccess(Response response) {
                callBack.onRequestSuccess(onRequestSuccessCode,response);
            }

            @Override
            public void onRequestFailure(String result) {
                callBack.onRequestFailure(onRequestFailedCode,result);
            }
        });

    }

}
