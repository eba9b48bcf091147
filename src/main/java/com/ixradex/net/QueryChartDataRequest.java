/*
 * Loads chart data through getChartData for a type and patient id. The constructor stores only the
 * callback, so setData must run before doRequest. Success is tagged 3 and failure 2.
 */
package com.ixradex.net;

import com.ixradex.module.out.QueryZyHealthBean;
import com.ixradex.net.base.BaseRequest;
import com.ixradex.net.base.INotificationDataCallBack;
import com.ixradex.net.retrofit.NetCallBack;
import com.ixradex.net.retrofit.RetrofitSingleton;

import retrofit2.Response;

public class QueryChartDataRequest extends BaseRequest {
    //请求匹配码
    public static final int onRequestSuccessCode = 3;

    public QueryChartDataRequest(INotificationDataCallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * Builds a new QueryZyHealthBean and replaces the call, so calling it again retargets the next
     * doRequest to the new type and patient.
     */
    public void setData(int type, Long patientId) {
        QueryZyHealthBean queryZyHealthBean = new QueryZyHealthBean();
        queryZyHealthBean.setType(type);
        queryZyHealthBean.setPatientId(patientId);
        call = RetrofitSingleton.getInstance().getApiService().getChartData(queryZyHealthBean);
    }

    @Override
    public void doRequest() {
        // Cancel then clone, since Retrofit runs a Call only once.
        call.cancel();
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
