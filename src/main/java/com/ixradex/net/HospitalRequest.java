/*
 * Sends a hospital search built from a SearchHospitalBean and passes the result to the
 * notification callback, with 1 for success and 2 for failure. The constructor builds the Retrofit
 * call once, and doRequest may be called repeatedly to send it again.
 */
package com.ixradex.net;

import com.ixradex.module.out.SearchHospitalBean;
import com.ixradex.net.base.BaseRequest;
import com.ixradex.net.base.INotificationDataCallBack;
import com.ixradex.net.retrofit.NetCallBack;
import com.ixradex.net.retrofit.RetrofitSingleton;

import retrofit2.Response;

public class HospitalRequest extends BaseRequest {



    public HospitalRequest(SearchHospitalBean bean,INotificationDataCallBack iNotificationDataCallBack) {
        call = RetrofitSingleton.getInstance().getApiService().getHosptial(bean);
        callBack = iNotificationDataCallBack;
    }

    @Override
    public void doRequest() {
        //取消请求，重新克隆请求
        call.cancel();
        // Retrofit allows one execution per call, so repeats enqueue a clone with the same bean.
        call = call.clone();
        call.enqueue(new NetCallBack() {
            @Override
            public void onRequestSuccess(Response response) {
                callBack.onRequestSuccess(1, response);
            }

            @Override
            public void onRequestFailure(String errorInfo) {
                callBack.onRequestFailure(2, errorInfo);
            }
        });
    }
}
