package com.ixradex.net.base;

import retrofit2.Call;

/**
 * A request builds its Retrofit call in its constructor (or setData) and sends it in doRequest,
 * reporting to callBack.
 */
public abstract class BaseRequest {
    protected Call call;
    protected INotificationDataCallBack callBack;

    public BaseRequest() {
    }

    public BaseRequest(INotificationDataCallBack callBack) {
        this.callBack = callBack;
    }

    public abstract void doRequest();
}
