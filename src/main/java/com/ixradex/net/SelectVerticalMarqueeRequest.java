/*
 * Fetches announcements with an empty SelectVerticalMarqueeBean, so it needs no data besides the
 * callback. Each doRequest cancels the last run, enqueues a clone of the selectVerticalMarquee
 * call, and delivers code 1 with the response or code 2 with the error message.
 */
package com.ixradex.net;

import com.ixradex.module.out.SelectVerticalMarqueeBean;
import com.ixradex.net.base.BaseRequest;
import com.ixradex.net.base.INotificationDataCallBack;
import com.ixradex.net.retrofit.NetCallBack;
import com.ixradex.net.retrofit.RetrofitSingleton;

import retrofit2.Response;

/**
 * 查询公告 请求
 */
public class SelectVerticalMarqueeRequest extends BaseRequest {

    /**
     * Public constant a receiver can check for this announcement result.
     */
    public static final int onRequestSuccessCode = 1;
    private SelectVerticalMarqueeBean bean;

    public SelectVerticalMarqueeRequest(INotificationDataCallBack iNotificationDataCallBack) {
        bean = new SelectVerticalMarqueeBean();
        call = RetrofitSingleton.getInstance().getApiService().selectVerticalMarquee(bean);
        callBack = iNotificationDataCallBack;
    }
    @Override
    public void doRequest() {
        // Clone because the Retrofit Call is single-use. The cancel keeps only one run of this
        // request active.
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
