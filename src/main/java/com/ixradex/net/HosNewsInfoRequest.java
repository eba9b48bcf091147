/*
 * Loads one hospital news item by its id. The constructor writes newsId into a HosNewsInfoBean,
 * prints it to standard output and builds the Retrofit call. doRequest enqueues a clone of that
 * call and reports the response or error text to the callback.
 */
package com.ixradex.net;

import com.ixradex.module.out.HosNewsInfoBean;
import com.ixradex.net.base.BaseRequest;
import com.ixradex.net.base.INotificationDataCallBack;
import com.ixradex.net.retrofit.NetCallBack;
import com.ixradex.net.retrofit.RetrofitSingleton;

import retrofit2.Response;

public class HosNewsInfoRequest extends BaseRequest {


    public static final int onRequestSuccessCode=3;
    /**
     * Equal to the success code, so a receiver can only tell the outcomes apart by which callback
     * method runs, not by the code.
     */
    public static final int onFailureCode=3;
    /**
     * Each instance owns its bean, which holds the news id that the call was built from.
     */
    private HosNewsInfoBean bean = new HosNewsInfoBean();

    public HosNewsInfoRequest( INotificationDataCallBack callBack,String newsId) {
        bean.newsId=newsId;
        System.out.println("NewsID:"+newsId);
        call = RetrofitSingleton.getInstance().getApiService().getHosNewsInfo(bean);
        this.callBack=callBack;
    }

    @Override
    public void doRequest() {
        //取消请求，重新克隆请求
        call.cancel();
        // A clone with the same bean is needed, because Retrofit will not enqueue a call that has
        // already been executed.
        call = call.clone();
        call.enqueue(new NetCallBack() {
            @Override
            public void onRequestSuccess(Response response) {
                // Success is reported with code 3 and failure with onFailureCode.
                callBack.onRequestSuccess(onRequestSuccessCode, response);
            }

            @Override
            public void onRequestFailure(String errorInfo) {
                callBack.onRequestFailure(onFailureCode, errorInfo);
            }
        });
    }
}
