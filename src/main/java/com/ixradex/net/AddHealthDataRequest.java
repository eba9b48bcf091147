/*
 * Sends a health-data record. setData builds an AddHealthDataBean from its arguments and prepares
 * a Retrofit call. doRequest then enqueues that call asynchronously and hands the outcome to the
 * callback given in the constructor, with both success and failure tagged with code 2.
 */
package com.ixradex.net;

import com.ixradex.module.out.AddHealthDataBean;
import com.ixradex.net.base.BaseRequest;
import com.ixradex.net.base.INotificationDataCallBack;
import com.ixradex.net.retrofit.NetCallBack;
import com.ixradex.net.retrofit.RetrofitSingleton;

import retrofit2.Response;

/**
 *
 * 添加健康数据
 */
public class AddHealthDataRequest extends BaseRequest {
    public static final int onRequestSuccessCode = 2;

    public AddHealthDataRequest(INotificationDataCallBack callBack){
        this.callBack=callBack;
    }

    /**
     * Must run before doRequest, because this constructor leaves call unassigned. A second call to
     * setData replaces the prepared request with one built from the new values.
     */
    public void setData(int type,Long patienId,String checkData,String data,int checkType){
        AddHealthDataBean bean=new AddHealthDataBean();
        bean.setType(type);
        bean.setPatientId(patienId);
        bean.setCheckDate(checkData);
        bean.setData1(data);
        bean.setCheckType(checkType);
        call= RetrofitSingleton.getInstance().getApiService().addHealthData(bean);
    }

    @Override
    public void doRequest() {
        // Cancelling the previous call stops any attempt still in flight. Cloning gives a fresh
        // copy, since a Retrofit Call can be executed only once, and this lets doRequest be
        // repeated.
        call.cancel();
        call=call.clone();
        call.enqueue(new NetCallBack() {
            @Override
            public void onRequestSuccess(Response response) {
                callBack.onRequestSuccess(onRequestSuccessCode, response);
            }

            @Override
            public void onRequestFailure(String result) {
                callBack.onRequestFailure(onRequestSuccessCode, result);
            }
        });
    }
}
