/*
 * Fetches the service list. The constructor sets no fields on its CustomerServiceBean before
 * getServiceList prepares the call. doRequest sends it asynchronously, reporting code 5 on success
 * and code 6 on failure.
 */
package com.ixradex.net;

import com.ixradex.module.out.CustomerServiceBean;
import com.ixradex.net.base.BaseRequest;
import com.ixradex.net.base.INotificationDataCallBack;
import com.ixradex.net.retrofit.NetCallBack;
import com.ixradex.net.retrofit.RetrofitSingleton;

import retrofit2.Response;

/**
 * 描   述：客服电话请求
 */
public class CustomerServiceRequest extends BaseRequest {


    /**
     * Public so a callback can match them: 5 marks success and 6 marks failure for this request.
     */
    public static final int onRequestSuccessCode = 5;
    public static final int onRequestFailedCode = 6;


    private CustomerServiceBean bean = new CustomerServiceBean();


    public CustomerServiceRequest(INotificationDataCallBack callBack){
        super(callBack);
        call = RetrofitSingleton.getInstance().getApiService().getServiceList(bean);
        this.callBack = callBack;
    }


    @Override
    public void doRequest() {
        // The old call is cancelled and cloned, because a Retrofit Call can run only once and
        // doRequest may be repeated.
        call.cancel();
        call = call.clone();
        call.enqueue(new NetCallBack() {
            @Override
            public void onRequestSuccess(Response response) {
                callBack.onRequestSuccess(onRequestSuccessCode, response);
            }

            @Override
            public void onRequestFailure(String result) {
                callBack.onRequestFailure(onRequestFailedCode, result);
            }
        });
    }
}
