/*
 * Sends a registration with a mobile number, password and captcha. The constructor packs them into
 * a RegisterBean, builds the Retrofit call once and stores the callback. Each doRequest then runs
 * a fresh copy of that call and reports success to the callback as 1 and failure as 2.
 */
package com.ixradex.net;

import com.ixradex.module.out.RegisterBean;
import com.ixradex.net.base.BaseRequest;
import com.ixradex.net.base.INotificationDataCallBack;
import com.ixradex.net.retrofit.NetCallBack;
import com.ixradex.net.retrofit.RetrofitSingleton;

import retrofit2.Response;

/**
 * 注册 请求
 */
public class RegisterRequest extends BaseRequest {

    /**
     * Body sent to the register endpoint. It is filled once in the constructor, before the call
     * that carries it is built.
     */
    private RegisterBean bean;
    private String mobileno;
    private String pass;
    private String captcha;

    public RegisterRequest(INotificationDataCallBack iNotificationDataCallBack, String mobileno, String pass, String captcha) {
        bean = new RegisterBean();
        bean.mobileno = mobileno;
        bean.pass = pass;
        bean.captcha = captcha;
        call = RetrofitSingleton.getInstance().getApiService().getRegister(bean);
        callBack = iNotificationDataCallBack;
    }

    @Override
    public void doRequest() {
        // A Retrofit Call can be executed only once, so cloning gives a new runnable copy and lets
        // doRequest be called again. The cancel first stops any earlier run still pending. On the
        // first call it hits the never-run original, which does not affect the clone.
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
