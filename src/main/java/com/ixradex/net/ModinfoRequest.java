/*
 * Sends the personal-information changes in a ModperinfoBean through the API service's modinfo
 * call. Success goes to the callback as 5 and failure as 2. The constructor builds the call once,
 * and each doRequest cancels the previous attempt and enqueues a clone.
 */
package com.ixradex.net;

import com.ixradex.module.out.ModperinfoBean;
import com.ixradex.net.base.BaseRequest;
import com.ixradex.net.base.INotificationDataCallBack;
import com.ixradex.net.retrofit.NetCallBack;
import com.ixradex.net.retrofit.RetrofitSingleton;

import retrofit2.Response;

public class ModinfoRequest  extends BaseRequest {
    public static final int onModinfoRequestSuccessCode=5;

    public ModinfoRequest( INotificationDataCallBack callBack, ModperinfoBean bean) {
        call = RetrofitSingleton.getInstance().getApiService().modinfo(bean);
        this.callBack=callBack;
    }

    @Override
    public void doRequest() {
        //取消请求，重新克隆请求
        call.cancel();
        // Cloning is required, since a Retrofit call can be executed only once.
        call = call.clone();
        call.enqueue(new NetCallBack() {
            @Override
            public void onRequestSuccess(Response response) {
                callBack.onRequestSuccess(onModinfoRequestSuccessCode, response);
            }

            @Override
            public void onRequestFailure(String errorInfo) {
                callBack.onRequestFailure(2, errorInfo);
            }
        });
    }
}
