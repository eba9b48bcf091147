/*
 * Cancels a team signing. The constructor builds a CancelTeamBean from a Long patId and a String
 * teamId and prepares cancelTeam. doRequest sends it asynchronously, reporting code 1 on success
 * and code 2 on failure.
 */
package com.ixradex.net;

import com.ixradex.module.out.CancelTeamBean;
import com.ixradex.net.base.BaseRequest;
import com.ixradex.net.base.INotificationDataCallBack;
import com.ixradex.net.retrofit.NetCallBack;
import com.ixradex.net.retrofit.RetrofitSingleton;

import retrofit2.Response;

/**
 *
 *
 * 取消签约团队请求
 */
public class CancelTeamRequest extends BaseRequest {
    public CancelTeamRequest(INotificationDataCallBack callBack, Long patId, String teamId){
        CancelTeamBean bean=new CancelTeamBean(patId,teamId);
        call= RetrofitSingleton.getInstance().getApiService().cancelTeam(bean);
        this.callBack=callBack;
    }

    @Override
    public void doRequest() {
        // Cancelling and cloning lets doRequest repeat, because a Retrofit Call can be executed
        // only once.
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
