/*
 * Sends a message built from a patient mobile number, a doctor mobile number and a status string.
 * These are copied into a MsgBean, and the Retrofit getMsg call is built in the constructor.
 * doRequest enqueues a clone of the call, and both outcomes are reported to the callback with code
 * 2.
 */
package com.ixradex.net;

import com.ixradex.module.out.MsgBean;
import com.ixradex.net.base.BaseRequest;
import com.ixradex.net.base.INotificationDataCallBack;
import com.ixradex.net.retrofit.NetCallBack;
import com.ixradex.net.retrofit.RetrofitSingleton;

import retrofit2.Response;

public class MsgRequest extends BaseRequest {

    public static final int onRequestSuccessCode=2;
    private MsgBean bean=new MsgBean();

    public MsgRequest(INotificationDataCallBack callBack,String mobileno, String mobilenodoc,String statuesms ) {
        super(callBack);
        // The bean is filled before the call is created, so the call on the next lines uses these
        // values.
        bean.mobileno=mobileno;
        bean.mobilenodoc=mobilenodoc;
        bean.statuesms=statuesms;
        call = RetrofitSingleton.getInstance().getApiService().getMsg(bean);
        this.callBack = callBack;
    }

    @Override
    public void doRequest() {
        //取消请求，重新克隆请求
        call.cancel();
        // Retrofit rejects re-enqueuing an executed call, so each doRequest sends a clone with the
        // same bean.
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
