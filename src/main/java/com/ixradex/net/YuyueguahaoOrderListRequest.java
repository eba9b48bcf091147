/*
 * Builds the list call in the constructor and sends it in doRequest, doing by hand what
 * BaseRequest.send does, with the literal codes in place of named constants.
 */
package com.ixradex.net;

import com.ixradex.module.out.YuyueguahaoOrderListBean;
import com.ixradex.net.base.BaseRequest;
import com.ixradex.net.base.INotificationDataCallBack;
import com.ixradex.net.retrofit.NetCallBack;
import com.ixradex.net.retrofit.RetrofitSingleton;

import retrofit2.Response;

/**
 * 预约挂号订单列表：以 selectYueyueguahaoList 发送 YuyueguahaoOrderListBean；成功报 1，失败报 2。
 */
public class YuyueguahaoOrderListRequest extends BaseRequest {

    public YuyueguahaoOrderListRequest(YuyueguahaoOrderListBean bean, INotificationDataCallBack callBack) {
        call = RetrofitSingleton.getInstance().getApiService().selectYueyueguahaoList(bean);
        this.callBack = callBack;
    }

    @Override
    public void doRequest() {
        // Cancel before cloning: a Retrofit call can run only once, so each doRequest enqueues a
        // fresh clone. A second doRequest cancels the clone still in flight from the first.
        call.cancel();
        call = call.clone();
        call.enqueue(new NetCallBack() {
            @Override
            public void onRequestSuccess(Response response) {
                callBack.onRequestSuccess(1, response);
            }

            @Override
            public void onRequestFailure(String errorInfo) {
                callBack.onRequestFailure(2, errorInfo);
            }
        });
    }
}
