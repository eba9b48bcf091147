/*
 * Fetches departments for a caller-built SearchDepartBean. The constructor prepares getDepart.
 * doRequest sends it asynchronously, reporting code 1 on success and code 2 on failure.
 */
package com.ixradex.net;

import com.ixradex.module.out.SearchDepartBean;
import com.ixradex.net.base.BaseRequest;
import com.ixradex.net.base.INotificationDataCallBack;
import com.ixradex.net.retrofit.NetCallBack;
import com.ixradex.net.retrofit.RetrofitSingleton;

import retrofit2.Response;

/**
 *
 * 获取科室
 */
public class DepartRequest extends BaseRequest {


    public DepartRequest(SearchDepartBean bean, INotificationDataCallBack callBack){
        call = RetrofitSingleton.getInstance().getApiService().getDepart(bean);
        this.callBack = callBack;
    }


    @Override
    public void doRequest() {
        // Cancel and clone give a fresh call on each doRequest, since a Retrofit Call executes
        // only once.
        call.cancel();
        call = call.clone();
        call.enqueue(new NetCallBack() {
            @Override
            public void onRequestSuccess(Response response) {
                callBack.onRequestSuccess(1, response);
            }

            @Override
            public void onRequestFailure(String result) {
                callBack.onRequestFailure(2, result);
            }
        });
    }
}
