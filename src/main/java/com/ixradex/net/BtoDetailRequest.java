/*
 * Fetches a detail record by id. setData wraps the id in a BtocDetailBean and prepares
 * getBtocDetail. doRequest sends it, tagging success with code 1 and failure with code 2.
 */
package com.ixradex.net;

import com.ixradex.module.out.BtocDetailBean;
import com.ixradex.net.base.BaseRequest;
import com.ixradex.net.base.INotificationDataCallBack;
import com.ixradex.net.retrofit.NetCallBack;
import com.ixradex.net.retrofit.RetrofitSingleton;

import retrofit2.Response;

/**
 *
 * 获取BtoC详情
 */
public class BtoDetailRequest extends BaseRequest {

    public BtoDetailRequest(INotificationDataCallBack callBack){
        this.callBack=callBack;
    }

    /**
     * Must run before doRequest, because this constructor never assigns call. Calling setData
     * again prepares a request for the new id.
     */
    public void setData(String id){
        BtocDetailBean bean=new BtocDetailBean();
        bean.setId(id);
        call=RetrofitSingleton.getInstance().getApiService().getBtocDetail(bean);
    }

    @Override
    public void doRequest() {
        // A Retrofit Call executes only once, so the old call is cancelled and a fresh clone is
        // enqueued.
        call.cancel();
        call=call.clone();
        call.enqueue(new NetCallBack() {
            @Override
            public void onRequestSuccess(Response response) {
                callBack.onRequestSuccess(1,response);
            }

            @Override
            public void onRequestFailure(String result) {
                callBack.onRequestFailure(2,result);
            }
        });

    }
}
