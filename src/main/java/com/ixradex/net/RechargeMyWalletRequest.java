/*
 * Sends a wallet recharge for a patient: the constructor copies patid, count, type and way into a
 * RechargeMyWalletBean and builds the call, and doRequest runs it asynchronously.
 */
package com.ixradex.net;

import com.ixradex.module.out.RechargeMyWalletBean;
import com.ixradex.net.base.BaseRequest;
import com.ixradex.net.base.INotificationDataCallBack;
import com.ixradex.net.retrofit.NetCallBack;
import com.ixradex.net.retrofit.RetrofitSingleton;

import retrofit2.Response;

public class RechargeMyWalletRequest extends BaseRequest {
    //请求匹配码
    public static final int onRequestSuccessCode = 2;

    private RechargeMyWalletBean bean;

    public RechargeMyWalletRequest(INotificationDataCallBack callBack, String patid, String count, String type, String way) {
        bean = new RechargeMyWalletBean();
        bean.patId = patid;
        bean.count = count;
        bean.type = type;
        bean.way = way;
        call = RetrofitSingleton.getInstance().getApiService().rechargeMyWallet(bean);
        this.callBack = callBack;
    }
    @Override
    public void doRequest() {
        // A Retrofit Call runs only once, so the old one is cancelled and a clone is enqueued.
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
