/*
 * Queries a wallet balance. The constructor stores patid in a ChatRewardBean's patId and prepares
 * chatRewardMyWalletBalance. doRequest sends it asynchronously, tagging success with code 3 and
 * failure with code 2.
 */
package com.ixradex.net;

import com.ixradex.module.out.ChatRewardBean;
import com.ixradex.net.base.BaseRequest;
import com.ixradex.net.base.INotificationDataCallBack;
import com.ixradex.net.retrofit.NetCallBack;
import com.ixradex.net.retrofit.RetrofitSingleton;

import retrofit2.Response;

/**
 * 描   述：患者钱包余额请求
 */
public class ChatRewardRequest extends BaseRequest {

    /**
     * Only the success path uses this constant; failure passes a literal 2.
     */
    public static final int onRequestSuccessCode = 3;
    private ChatRewardBean bean = new ChatRewardBean();

    public ChatRewardRequest(INotificationDataCallBack callBack, String patid) {
        bean.patId = patid;
        call = RetrofitSingleton.getInstance().getApiService().chatRewardMyWalletBalance(bean);
        this.callBack = callBack;
    }

    @Override
    public void doRequest() {
        // Cancelling and cloning lets doRequest be invoked again, because a Retrofit Call executes
        // only once.
        call.cancel();
        call = call.clone();
        call.enqueue(new NetCallBack() {
            @Override
            public void onRequestSuccess(Response response) {
                callBack.onRequestSuccess(onRequestSuccessCode, response);
            }

            @Override
            public void onRequestFailure(String result) {
                callBack.onRequestFailure(2, result);
            }
        });
    }
}
