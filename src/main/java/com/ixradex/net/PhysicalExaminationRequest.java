/*
 * Loads the list behind getPhysicalExaminationList using the fixed Constraint.tjyyList argument,
 * handling Retrofit's own Callback instead of NetCallBack.
 */
package com.ixradex.net;

import com.ixradex.net.base.BaseRequest;
import com.ixradex.net.base.Constraint;
import com.ixradex.net.base.INotificationDataCallBack;
import com.ixradex.net.retrofit.RetrofitSingleton;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PhysicalExaminationRequest extends BaseRequest {
    //请求匹配码
    public static final int onRequestSuccessCode = 3;

    public PhysicalExaminationRequest(INotificationDataCallBack callBack) {
        call = RetrofitSingleton.getInstance().getApiService().getPhysicalExaminationList(Constraint.tjyyList);
        this.callBack = callBack;
    }

    @Override
    public void doRequest() {
        call.cancel();
        call = call.clone();
        // Retrofit calls onResponse for any HTTP response regardless of status, so every reply
        // reaches the listener as code 3 and it must check the status itself.
        call.enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) {
                callBack.onRequestSuccess(onRequestSuccessCode, response);
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                // Failures arrive as a Throwable, whose toString gives the class name and message
                // as the error text.
                callBack.onRequestFailure(2, t.toString());
            }

        });
    }
}
