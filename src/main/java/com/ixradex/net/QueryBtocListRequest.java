/*
 * Fetches the Btoc list with a new BtocBean on which nothing is set here, so only a callback is
 * needed. Results arrive asynchronously as code 1 or 2.
 */
package com.ixradex.net;

import com.ixradex.module.out.BtocBean;
import com.ixradex.net.base.BaseRequest;
import com.ixradex.net.base.INotificationDataCallBack;
import com.ixradex.net.retrofit.NetCallBack;
import com.ixradex.net.retrofit.RetrofitSingleton;

import retrofit2.Response;

public class QueryBtocListRequest extends BaseRequest {
    public QueryBtocListRequest(INotificationDataCallBack callBack) {
        BtocBean btocBean = new BtocBean();
        call = RetrofitSingleton.getInstance().getApiService().getBtocList(btocBean);
        this.callBack = callBack;
    }

    @Override
    public void doRequest() {
        // Retrofit Calls cannot be enqueued twice, so each doRequest cancels the last Call and
        // enqueues a clone.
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
