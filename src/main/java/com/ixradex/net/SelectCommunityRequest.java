/*
 * Queries the residential community list with an empty SelectCommunityBean, so the callback is the
 * only argument needed. doRequest runs a fresh clone of the call each time and reports success
 * under the public code 1 and failure under 2.
 */
package com.ixradex.net;

import com.ixradex.module.out.SelectCommunityBean;
import com.ixradex.net.base.BaseRequest;
import com.ixradex.net.base.INotificationDataCallBack;
import com.ixradex.net.retrofit.NetCallBack;
import com.ixradex.net.retrofit.RetrofitSingleton;

import retrofit2.Response;

/**
 * 查询小区 请求
 */
public class SelectCommunityRequest extends BaseRequest {

    /**
     * Public so a receiver can compare the code it is given against this constant instead of a
     * bare 1.
     */
    public static final int onRequestSuccessCode = 1;
    private SelectCommunityBean bean;

    public SelectCommunityRequest(INotificationDataCallBack iNotificationDataCallBack) {
        bean = new SelectCommunityBean();
        call = RetrofitSingleton.getInstance().getApiService().selectCommunity(bean);
        callBack = iNotificationDataCallBack;
    }

    @Override
    public void doRequest() {
        // Clone because an executed Retrofit Call cannot be reused. Cancel first so an earlier run
        // does not keep going.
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
