package com.ixradex.net.base;

import retrofit2.Response;

/**
 * Where a request hands its reply: the code tells the caller which request (and which outcome)
 * it is, since one screen often sends several requests to the same callback.
 */
public interface INotificationDataCallBack {

    void onRequestSuccess(int onSuccessCode, Response response);

    void onRequestFailure(int onFailureCode, String errorMsg);
}
