/*
 * Queries selectPaibanhaoyuan with a PaibanhaoyuanBean and relays the outcome asynchronously to
 * the callback.
 */
package com.ixradex.net;

import com.ixradex.module.out.PaibanhaoyuanBean;
import com.ixradex.net.base.BaseRequest;
import com.ixradex.net.base.INotificationDataCallBack;
import com.ixradex.net.retrofit.NetCallBack;
import com.ixradex.net.retrofit.RetrofitSingleton;

import retrofit2.Response;

public class PaibanhaoyuanRequest extends BaseRequest {
    //请求匹配码
    public static final int onRequestSuccessCode = 16;
    public PaibanhaoyuanRequest(PaibanhaoyuanBean paibanhaoyuanBean, INotificationDataCallBack callBack) {
        call = RetrofitSingleton.getInstance().getApiService().selectPaibanhaoyuan(paibanhaoyuanBean);
        this.callBack = callBack;
    }

    @Override
    public void doRequest() {
        // The previous Call is cancelled and replaced by a clone, since Retrofit throws if one
        // Call is enqueued twice.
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
