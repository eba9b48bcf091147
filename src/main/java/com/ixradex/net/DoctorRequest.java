/*
 * Sends the doctor-list query from a DocListBean through the shared Retrofit API service and hands
 * the outcome to the notification callback. Success is reported as 1 and failure as 2. The
 * constructor only builds the call, and each doRequest sends it.
 */
package com.ixradex.net;

import com.ixradex.module.out.DocListBean;
import com.ixradex.net.base.BaseRequest;
import com.ixradex.net.base.INotificationDataCallBack;
import com.ixradex.net.retrofit.NetCallBack;
import com.ixradex.net.retrofit.RetrofitSingleton;

import retrofit2.Response;

public class DoctorRequest extends BaseRequest {



    public DoctorRequest(DocListBean bean,INotificationDataCallBack iNotificationDataCallBack) {
        call = RetrofitSingleton.getInstance().getApiService().getDoc(bean);
        callBack = iNotificationDataCallBack;
    }

    @Override
    public void doRequest() {
        //取消请求，重新克隆请求
        call.cancel();
        // Retrofit rejects a second enqueue of a call that was already executed, so each run sends
        // a fresh clone carrying the same bean.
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
