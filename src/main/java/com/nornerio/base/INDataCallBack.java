package com.nornerio.base;

/**
 * 网络请求回调接口
 */
public interface INDataCallBack<T> {

    /**
     * 请求返回
     */
    void onRequestSuccess(int requestId, T arg);

    /**
     * 请求失败
     */
    void onRequestFailure(int requestId, String errorMsg);
}
