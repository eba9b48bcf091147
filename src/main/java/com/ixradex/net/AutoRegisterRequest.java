/*
 * Registers a user automatically. The constructor copies mobileno, pass, idcard, patname and
 * medcardno into an AutoRegisterBean and prepares getAutoRegister. doRequest sends it
 * asynchronously, reporting success with code 1 and failure with code 2.
 */
package com.ixradex.net;

import com.ixradex.module.out.AutoRegisterBean;
import com.ixradex.net.base.BaseRequest;
import com.ixradex.net.base.INotificationDataCallBack;
import com.ixradex.net.retrofit.NetCallBack;
import com.ixradex.net.retrofit.RetrofitSingleton;

import retrofit2.Response;

/**
 *
 * 自动注册
 */
public class AutoRegisterRequest extends BaseRequest {

    public static final int onRequestSuccessCode = 1;
    private AutoRegisterBean bean = new AutoRegisterBean();



    /**
     * The parameter order is mobileno, pass, idcard, patname, medcardno. Because all five are
     * Strings, swapping two of them still compiles and sends the wrong values.
     */
    public AutoRegisterRequest(INotificationDataCallBack callBack, String mobileno, String pass, String idcard, String patname,String medcardno){
        bean.mobileno = mobileno;
        bean.pass = pass;
        bean.patname = patname;
        bean.idcard = idcard;
        bean.medcardno =medcardno;
        call = RetrofitSingleton.getInstance().getApiService().getAutoRegister(bean);
        this.callBack = callBack;
    }


    @Override
    public void doRequest() {
        // Cancel then clone, because a Retrofit Call can be enqueued only once. This lets
        // doRequest be invoked again.
        call.cancel();
        call = call.clone();
        call.enqueue(new NetCallBack() {
            @Override
            public void onRequestSuccess(Response response) {
                callBack.onRequestSuccess(onRequestSuccessCode, response);
            }

            @Override
            public void onRequestFailure(String result) {
                callBack.onRequestFailure(2, result);
            }
        });
    }
}
