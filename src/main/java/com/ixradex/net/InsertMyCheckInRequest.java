/*
 * Records a check-in for one patient id. The constructor puts patId into an InsertMyCheckInBean
 * and builds the Retrofit call, and doRequest sends a clone of it. Both success and failure reach
 * the callback with code 2.
 */
package com.ixradex.net;

import com.ixradex.module.out.InsertMyCheckInBean;
import com.ixradex.net.base.BaseRequest;
import com.ixradex.net.base.INotificationDataCallBack;
import com.ixradex.net.retrofit.NetCallBack;
import com.ixradex.net.retrofit.RetrofitSingleton;

import retrofit2.Response;

public class InsertMyCheckInRequest extends BaseRequest {


    public static final int onRequestSuccessCode=2;
    private InsertMyCheckInBean bean = new InsertMyCheckInBean();

    public InsertMyCheckInRequest( INotificationDataCallBack callBack,String patId) {
        // patId is set before the call is built, so the call created on the next line carries the
        // id.
        bean.patId=patId;
        call = RetrofitSingleton.getInstance().getApiService().insertMyCheckIn(bean);
        this.callBack=callBack;
    }

    @Override
    public void doRequest() {
        //取消请求，重新克隆请求
        call.cancel();
        // Retrofit refuses to enqueue a call it has already executed, so each send uses a fresh
        // clone.
        call = call.clone();
        call.enqueue(new NetCallBack() {
            @Override
            public void onRequestSuccess(Response response) {
                callBack.onRequestSuccess(onRequestSuccessCode, response);
            }

            @Override
            public void onRequestFailure(String errorInfo) {
                // This is the same number as onRequestSuccessCode, so the callback method that
                // runs is what separates a success from a failure.
                callBack.onRequestFailure(2, errorInfo);
            }
        });
    }
}
