/*
 * Changes a patient's payment password. The constructor copies patId, oldPassword and newPassword
 * into a motifypaypwdBean and builds the Retrofit modifypay call. doRequest sends a clone of that
 * call asynchronously, reporting 1 for success and 2 for failure.
 */
package com.ixradex.net;

import com.ixradex.module.out.motifypaypwdBean;
import com.ixradex.net.base.BaseRequest;
import com.ixradex.net.base.INotificationDataCallBack;
import com.ixradex.net.retrofit.NetCallBack;
import com.ixradex.net.retrofit.RetrofitSingleton;

import retrofit2.Response;

public class MotifypayPassRequest extends BaseRequest {

    public static final int onRequestSuccessCode=1;
    private motifypaypwdBean bean=new motifypaypwdBean();
    public MotifypayPassRequest(INotificationDataCallBack iNotificationDataCallBack,String patId,String oldPassword,String newPassword ) {
        // All three fields are set before the call is built, so the call created below refers to
        // the filled bean.
        bean.patId=patId;
        bean.oldPassword=oldPassword;
        bean.newPassword=newPassword;
        call = RetrofitSingleton.getInstance().getApiService().modifypay(bean);
        callBack = iNotificationDataCallBack;
    }

    @Override
    public void doRequest() {
        //取消请求，重新克隆请求
        call.cancel();
        // Repeats need a clone, because Retrofit allows one execution per call.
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
