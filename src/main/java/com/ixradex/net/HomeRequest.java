/*
 * Fetches the home data for one patient id. The constructor stores only the callback, setData
 * builds the Retrofit call from a HomeBean, and doRequest sends it asynchronously, reporting
 * success as 2 and failure as 4. setData has to run before doRequest, because only setData assigns
 * call in this class.
 */
package com.ixradex.net;

import com.ixradex.module.out.HomeBean;
import com.ixradex.net.base.BaseRequest;
import com.ixradex.net.base.INotificationDataCallBack;
import com.ixradex.net.retrofit.NetCallBack;
import com.ixradex.net.retrofit.RetrofitSingleton;

import retrofit2.Response;

public class HomeRequest extends BaseRequest {

    /**
     * Public codes let a callback shared by several requests compare the code it receives against
     * these values.
     */
    public static final int onRequestSuccessCode=2;
    public static final int onRequestFailedCode=4;

    public HomeRequest( INotificationDataCallBack iNotificationDataCallBack) {
        callBack=iNotificationDataCallBack;
    }

    public  void setData(String patId){
        HomeBean bean = new HomeBean(patId);
        bean.setPatId(patId);
        // Calling setData again replaces the call with one for the new id, and the next doRequest
        // sends that one.
        call = RetrofitSingleton.getInstance().getApiService().getHome(bean);
    }


    @Override
    public void doRequest() {
        //取消请求，重新克隆请求
        call.cancel();
        // Each send uses a clone, because an already executed Retrofit call cannot be enqueued a
        // second time.
        call = call.clone();
        call.enqueue(new NetCallBack() {
            @Override
            public void onRequestSuccess(Response response) {
                callBack.onRequestSuccess(onRequestSuccessCode, response);
            }

            @Override
            public void onRequestFailure(String errorInfo) {
                callBack.onRequestFailure(onRequestFailedCode, errorInfo);
            }
        });
    }
}
