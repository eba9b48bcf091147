/*
 * Asks the server to reset the password for a mobile number, using a captcha. The constructor
 * fills a ResetpwdBean and builds the updatePwd call. doRequest enqueues a fresh clone and
 * forwards success with code 1, or the failure text with code 2, to the stored callback.
 */
package com.ixradex.net;

import com.ixradex.module.out.ResetpwdBean;
import com.ixradex.net.base.BaseRequest;
import com.ixradex.net.base.INotificationDataCallBack;
import com.ixradex.net.retrofit.NetCallBack;
import com.ixradex.net.retrofit.RetrofitSingleton;

import retrofit2.Response;

/**
 * 重置密码请求
 */
public class ResetPwdRequest extends BaseRequest {
    /**
     * Request body. Its three values are copied from the constructor arguments before the call is
     * built.
     */
    private ResetpwdBean bean;
    public String mobileno;
    public String newpwd;
    public String captcha;

    public ResetPwdRequest(INotificationDataCallBack iNotificationDataCallBack, String mobileno, String newpwd, String captcha) {
        bean = new ResetpwdBean();
        bean.mobileno = mobileno;
        bean.newpwd = newpwd;
        bean.captcha = captcha;
        call = RetrofitSingleton.getInstance().getApiService().updatePwd(bean);
        callBack = iNotificationDataCallBack;
    }

    @Override
    public void doRequest() {
        // Cancel-then-clone: the clone makes a reusable copy because a Retrofit Call runs only
        // once. The cancel drops a run still pending from a previous doRequest.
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
