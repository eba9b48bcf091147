/*
 * Redeems a wallet balance: the constructor packs patid and count into a RedeemBean and builds the
 * redeemMyWalletBalance call. doRequest then enqueues it asynchronously, with code 1 on success
 * and 2 on failure.
 */
package com.ixradex.net;

import com.ixradex.module.out.RedeemBean;
import com.ixradex.net.base.BaseRequest;
import com.ixradex.net.base.INotificationDataCallBack;
import com.ixradex.net.retrofit.NetCallBack;
import com.ixradex.net.retrofit.RetrofitSingleton;

import retrofit2.Response;

public class RedeemRequest extends BaseRequest {
    //请求匹配码
    public static final int onRequestSuccessCode = 1;
    private RedeemBean bean;

    public RedeemRequest(INotificationDataCallBack callBack, String patid, String count) {
        bean = new RedeemBean();
        bean.patId = patid;
        bean.count = count;
        call = RetrofitSingleton.getInstance().getApiService().redeemMyWalletBalance(bean);
        this.callBack = callBack;
    }
    @Override
    public void doRequest() {
        // Retrofit will not enqueue one Call twice, so each doRequest cancels the earlier Call and
        // sends a clone carrying the same bean.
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
