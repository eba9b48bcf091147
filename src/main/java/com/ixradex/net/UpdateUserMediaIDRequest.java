package com.ixradex.net;

import com.ixradex.module.out.UpdateUserMediaIDBean;
import com.ixradex.net.base.BaseRequest;
import com.ixradex.net.base.INotificationDataCallBack;
import com.ixradex.net.retrofit.NetCallBack;
import com.ixradex.net.retrofit.RetrofitSingleton;

import retrofit2.Response;

/**
 * 更新视频账号: keeps the patient's conference account id. Success is reported as 3, failure as 2.
 */
public class UpdateUserMediaIDRequest extends BaseRequest {
    public static final int onRequestSuccessCode = 3;
    public static final int onRequestFailedCode = 2;

    public UpdateUserMediaIDRequest(INotificationDataCallBack callBack, long userid, String mediaId) {
        UpdateUserMediaIDBean bean = new UpdateUserMediaIDBean();
        bean.setPatid(userid);
        bean.setMediaid(mediaId);
        call = RetrofitSingleton.getInstance().getApiService().updateUserVideoID(bean);
        this.callBack = callBack;
    }

    @Override
    public void doRequest() {
        // A Retrofit call runs only once: cancel the last one and enqueue a clone.
        call.cancel();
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
