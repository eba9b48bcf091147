/*
 * Changes the signed team. The constructor wraps the Long patId in a ChangeSignBean and prepares
 * changeTeam. doRequest sends it asynchronously, reporting code 1 on success and code 2 on
 * failure.
 */
package com.ixradex.net;

import com.ixradex.module.out.ChangeSignBean;
import com.ixradex.net.base.BaseRequest;
import com.ixradex.net.base.INotificationDataCallBack;
import com.ixradex.net.retrofit.NetCallBack;
import com.ixradex.net.retrofit.RetrofitSingleton;

import retrofit2.Response;

/**
 *
 * 更换签约团队请求
 */
public class ChangeSignRequest extends BaseRequest {
    public ChangeSignRequest(INotificationDataCallBack callBack, Long patId){
        ChangeSignBean bean=new ChangeSignBean(patId);
        call= RetrofitSingleton.getInstance().getApiService().changeTeam(bean);
        this.callBack=callBack;
    }

    @Override
    public void doRequest() {
        // A Retrofit Call can run once, so the old call is cancelled and a clone is enqueued. This
        // lets doRequest repeat.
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
