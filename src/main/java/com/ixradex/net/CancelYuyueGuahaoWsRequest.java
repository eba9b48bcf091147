/*
 * Cancels a booking through the Ws variant. The constructor takes a CancelYueyueBeanWs and
 * prepares CancelYueyueGuahaoWs. doRequest sends it asynchronously, reporting code 127 on success
 * and 128 on failure.
 */
package com.ixradex.net;

import com.ixradex.module.out.CancelYueyueBeanWs;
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
public class CancelYuyueGuahaoWsRequest extends BaseRequest {

    /**
     * These codes differ from the 125 and 126 of the other cancellation request, so a callback
     * shared by both can tell which one answered and whether it succeeded.
     */
    public static final int onRequestSuccessCode=127;
    public static final int onRequestFailedCode=128;

    public CancelYuyueGuahaoWsRequest(CancelYueyueBeanWs bean, INotificationDataCallBack callBack){
        call= RetrofitSingleton.getInstance().getApiService().CancelYueyueGuahaoWs(bean);
        this.callBack=callBack;
    }

    @Override
    public void doRequest() {
        // Cloning after cancel gives a fresh call each time, because a Retrofit Call cannot be
        // enqueued twice.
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
