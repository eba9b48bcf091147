/*
 * Fetches the check-in records for one patId. The constructor puts the id into a
 * SelectMyCheckInRecordBean and builds the selectMyCheckIn call. doRequest runs a fresh clone each
 * time and hands the callback the response with code 1 or the failure text with code 2.
 */
package com.ixradex.net;

import com.ixradex.module.out.SelectMyCheckInRecordBean;
import com.ixradex.net.base.BaseRequest;
import com.ixradex.net.base.INotificationDataCallBack;
import com.ixradex.net.retrofit.NetCallBack;
import com.ixradex.net.retrofit.RetrofitSingleton;

import retrofit2.Response;

/**
 * 查询我的签到记录 请求
 */
public class SelectMyCheckInRecordRequest extends BaseRequest {
    /**
     * Several other requests here also use 1, so a callback serving more than one of them cannot
     * tell them apart by this code alone.
     */
    public static final int onRequestSuccessCode = 1;
    private SelectMyCheckInRecordBean bean;

    public SelectMyCheckInRecordRequest(INotificationDataCallBack iNotificationDataCallBack, String patId) {
        bean = new SelectMyCheckInRecordBean();
        bean.patId = patId;
        call = RetrofitSingleton.getInstance().getApiService().selectMyCheckIn(bean);
        callBack = iNotificationDataCallBack;
    }

    @Override
    public void doRequest() {
        // Cancel any in-flight run, then clone, since a Retrofit Call that has been used cannot be
        // enqueued again.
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
