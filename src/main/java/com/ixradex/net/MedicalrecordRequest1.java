/*
 * Requests medical-record data described by a MedicalrecordBean and forwards the outcome to the
 * notification callback. Both success and failure are reported with code 2. The Retrofit call is
 * prepared in the constructor, and doRequest sends a fresh clone each time it runs.
 */
package com.ixradex.net;

import com.ixradex.module.out.MedicalrecordBean;
import com.ixradex.net.base.BaseRequest;
import com.ixradex.net.base.INotificationDataCallBack;
import com.ixradex.net.retrofit.NetCallBack;
import com.ixradex.net.retrofit.RetrofitSingleton;

import retrofit2.Response;

public class MedicalrecordRequest1 extends BaseRequest {

    public static final int onRequestSuccessCode=2;

    public MedicalrecordRequest1(MedicalrecordBean bean, INotificationDataCallBack iNotificationDataCallBack) {
        call = RetrofitSingleton.getInstance().getApiService().getmedicalrecord(bean);
        callBack = iNotificationDataCallBack;
    }

    @Override
    public void doRequest() {
        //取消请求，重新克隆请求
        call.cancel();
        // Cancel halts any previous attempt's network work. The clone is needed because a Retrofit
        // call runs only once.
        call = call.clone();
        call.enqueue(new NetCallBack() {
            @Override
            public void onRequestSuccess(Response response) {
                callBack.onRequestSuccess(onRequestSuccessCode, response);
            }

            @Override
            public void onRequestFailure(String errorInfo) {
                // This failure code equals the success code of 2, so only the callback method
                // distinguishes the two outcomes.
                callBack.onRequestFailure(2, errorInfo);
            }
        });
    }
}
