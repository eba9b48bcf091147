/*
 * Queries symptoms for a part: setData copies the part id from a DzPartsResult into an
 * AppdzsymptomBean and builds the call, which doRequest then runs asynchronously with code 1 or 2.
 */
package com.ixradex.net;

import com.ixradex.module.in.DzPartsResult;
import com.ixradex.module.out.AppdzsymptomBean;
import com.ixradex.net.base.BaseRequest;
import com.ixradex.net.base.INotificationDataCallBack;
import com.ixradex.net.retrofit.NetCallBack;
import com.ixradex.net.retrofit.RetrofitSingleton;

import retrofit2.Response;

public class QueryDzSymptomRequest extends BaseRequest {
    public QueryDzSymptomRequest(INotificationDataCallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * Must be called before doRequest, because the constructor does not assign call. A null
     * partsResult throws NullPointerException at getPartId.
     */
    public void setData(DzPartsResult partsResult) {
        AppdzsymptomBean appdzsymptom = new AppdzsymptomBean();
        appdzsymptom.setPartsId(partsResult.getPartId());
        call = RetrofitSingleton.getInstance().getApiService().querySymptom(appdzsymptom);
    }

    @Override
    public void doRequest() {
        call.cancel();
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
