package com.ixradex.net.base;

import com.ixradex.net.retrofit.NetCallBack;

import retrofit2.Call;
import retrofit2.Response;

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

    /**
     * Sends the call (a Retrofit call runs only once: the last one is cancelled and a clone
     * enqueued) and reports its reply under these codes.
     */
    protected void send(final int successCode, final int failureCode) {
        call.cancel();
        call = call.clone();
        call.enqueue(new NetCallBack() {
            @Override
            public void onRequestSuccess(Response response) {
                callBack.onRequestSuccess(successCode, response);
            }

            @Override
            public void onRequestFailure(String errorInfo) {
                callBack.onRequestFailure(failureCode, errorInfo);
            }
        });
    }
}
