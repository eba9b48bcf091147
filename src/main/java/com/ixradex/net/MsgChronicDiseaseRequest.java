/*
 * Sends a chronic-disease message from five strings: the patient number, doctor number, patient
 * name, content and status. The constructor copies them into a MsgChronicDiseaseBean and builds
 * the Retrofit call. doRequest prints a trace line, then enqueues a clone of the call. Success and
 * failure both reach the callback as 2.
 */
package com.ixradex.net;

import com.ixradex.module.out.MsgChronicDiseaseBean;
import com.ixradex.net.base.BaseRequest;
import com.ixradex.net.base.INotificationDataCallBack;
import com.ixradex.net.retrofit.NetCallBack;
import com.ixradex.net.retrofit.RetrofitSingleton;

import retrofit2.Response;

public class MsgChronicDiseaseRequest extends BaseRequest {

    public static final int onRequestSuccessCode=2;
    private MsgChronicDiseaseBean  bean=new MsgChronicDiseaseBean();

    public MsgChronicDiseaseRequest(INotificationDataCallBack callBack,String mobileno, String mobilenodoc,String patname,String patcontent,String statuesms ) {
        super(callBack);
        // Every field is filled before getMsgChronicDisease is called, so the call is built from
        // the complete bean.
        bean.mobileno=mobileno;
        bean.mobilenodoc=mobilenodoc;
        bean.statuesms=statuesms;
        bean.patname=patname;
        bean.patcontent=patcontent;
        call = RetrofitSingleton.getInstance().getApiService().getMsgChronicDisease(bean);
        this.callBack = callBack;
    }

    @Override
    public void doRequest() {
        //取消请求，重新克隆请求
        System.out.println("doRequest");
        call.cancel();
        // A fresh clone is needed each time, because an executed Retrofit call cannot be enqueued
        // again.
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
