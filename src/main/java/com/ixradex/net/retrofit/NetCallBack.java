/*
 * Reduces Retrofit's callback to two outcomes. It reports success only when a body arrives whose
 * code is the string 0, and turns every other reply or transport error into a failure with a
 * display message.
 */
package com.ixradex.net.retrofit;

import com.ixradex.module.base.BaseResult;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 网络请求结果的回调
 *
 */
public abstract class NetCallBack<T> implements Callback {

    /**
     * 成功的回调
     *
     * @param response
     */
    public abstract void onRequestSuccess(Response<T> response);

    /**
     * 失败或者错误的回调
     *
     * @param error_msg
     */
    public abstract void onRequestFailure(String error_msg);

    @Override
    public void onResponse(Call call, Response response) {
        if (response.body() == null){
         onRequestFailure("网络不给力");
        }else {
            // A null code also counts as failure. The body is cast to BaseResult, so T must be a
            // BaseResult type.
            if (!"0".equals(((BaseResult)(response.body())).getCode())) {
                onRequestFailure(((BaseResult)(response.body())).getMsg());
            } else {
                onRequestSuccess(response);
            }
        }
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        // Matches on the exception's toString, which begins with its class name. Other errors pass
        // getMessage, which may be null.
        if (t.toString().contains("SocketTimeoutException")) {
            onRequestFailure("连接超时");
        } else if (t.toString().contains("UnknownHostException")) {
            onRequestFailure("服务器繁忙");
        } else {
            onRequestFailure(t.getMessage());
        }
    }
}
