/*
 * Fetches data for a team. The constructor puts the teamId into a CustomerBean and prepares
 * getCustomer. doRequest sends it asynchronously, reporting code 12 on success and code 2 on
 * failure.
 */
package com.ixradex.net;

import com.ixradex.module.out.CustomerBean;
import com.ixradex.net.base.BaseRequest;
import com.ixradex.net.base.INotificationDataCallBack;
import com.ixradex.net.retrofit.NetCallBack;
import com.ixradex.net.retrofit.RetrofitSingleton;

import retrofit2.Response;

/**
 *
 * 医生接口
 */
public class CustomerRequest extends BaseRequest {


    /**
     * Only the success path uses this constant; failure passes a literal 2.
     */
    public static final int onRequestSuccessCode = 12;
    private CustomerBean bean = new CustomerBean();

    public CustomerRequest(INotificationDataCallBack callBack,String teamId){
        super(callBack);
        bean.teamId =teamId;
        call = RetrofitSingleton.getInstance().getApiService().getCustomer(bean);
        this.callBack = callBack;
    }


    @Override
    public void doRequest() {
        // Cancel then clone, because a Retrofit Call can be enqueued once and doRequest may be
        // called again.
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
