/*
 * Reads the wallet balance for one patid. The id goes into a SelectMyWalletBalanceBean and the
 * selectMyWalletBalance call is built once. Each doRequest enqueues a clone so the query can be
 * repeated, reporting code 1 with the response or code 2 with the error text.
 */
package com.ixradex.net;

import com.ixradex.module.out.SelectMyWalletBalanceBean;
import com.ixradex.net.base.BaseRequest;
import com.ixradex.net.base.INotificationDataCallBack;
import com.ixradex.net.retrofit.NetCallBack;
import com.ixradex.net.retrofit.RetrofitSingleton;

import retrofit2.Response;

/**
 * 查询我的钱包 请求
 */
public class SelectMyWalletRequest extends BaseRequest {
    /**
     * Exposed so receivers can match a wallet result against a named constant.
     */
    public static final int onRequestSuccessCode = 1;
    private SelectMyWalletBalanceBean bean;

    public SelectMyWalletRequest(INotificationDataCallBack iNotificationDataCallBack, String patid) {
        bean = new SelectMyWalletBalanceBean();
        bean.patId = patid;
        call = RetrofitSingleton.getInstance().getApiService().selectMyWalletBalance(bean);
        callBack = iNotificationDataCallBack;
    }

    @Override
    public void doRequest() {
        // The cancel keeps only the newest run alive. The clone is needed because a Retrofit Call
        // can be executed once.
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
