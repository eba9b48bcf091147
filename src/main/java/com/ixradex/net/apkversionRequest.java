package com.ixradex.net;

import com.ixradex.module.out.VersionCodeBean;
import com.ixradex.net.base.BaseRequest;
import com.ixradex.net.base.INotificationDataCallBack;
import com.ixradex.net.retrofit.RetrofitSingleton;

/**
 * 版本检查: asks for the newest version of the app. Success is reported as 1, failure as 2.
 */
public class apkversionRequest extends BaseRequest {
    public static final int onRequestSuccessCode = 1;
    public static final int onRequestFailedCode = 2;

    public apkversionRequest(VersionCodeBean bean, INotificationDataCallBack callBack) {
        call = RetrofitSingleton.getInstance().getApiService().geturl(bean);
        this.callBack = callBack;
    }

    @Override
    public void doRequest() {
        send(onRequestSuccessCode, onRequestFailedCode);
    }
}
