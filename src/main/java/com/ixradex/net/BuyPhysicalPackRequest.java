/*
 * Buys a physical pack. The constructor takes a caller-built BuyPhysicalPackBean and prepares
 * buyPhysicalPack immediately. doRequest sends it asynchronously, reporting code 1 on success and
 * code 2 on failure.
 */
package com.ixradex.net;

import com.ixradex.module.out.BuyPhysicalPackBean;
import com.ixradex.net.base.BaseRequest;
import com.ixradex.net.base.INotificationDataCallBack;
import com.ixradex.net.retrofit.NetCallBack;
import com.ixradex.net.retrofit.RetrofitSingleton;

import retrofit2.Response;

/**
 * 描   述：购买实体包请求
 */
public class BuyPhysicalPackRequest extends BaseRequest{

    public BuyPhysicalPackRequest(BuyPhysicalPackBean bean,INotificationDataCallBack callBack){
        call= RetrofitSingleton.getInstance().getApiService().buyPhysicalPack(bean);
        this.callBack=callBack;
    }

    @Override
    public void doRequest() {
        // Each invocation cancels the previous call and sends a clone, so doRequest can be
        // repeated even though a Retrofit Call runs only once.
        call.cancel();
        call=call.clone();
        call.enqueue(new NetCallBack() {
            @Override
            public void onRequestSuccess(Response response) {
                callBack.onRequestSuccess(1,response);
            }

            @Override
            public void onRequestFailure(String result) {
                callBack.onRequestFailure(2,result);
            }
        });

    }
}
