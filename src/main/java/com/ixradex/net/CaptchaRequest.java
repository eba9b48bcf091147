/*
 * Requests a captcha. Each constructor fills this instance's CaptchaBean with type, ctype,
 * mobileno, numid and patid, sets the service value and prepares getCaptcha. doRequest then sends
 * the call asynchronously. The two constructors differ only in the service value: one fixes it to
 * "appcaptchav2", the other takes it from the caller.
 */
package com.ixradex.net;

import com.ixradex.module.out.CaptchaBean;
import com.ixradex.net.base.BaseRequest;
import com.ixradex.net.base.INotificationDataCallBack;
import com.ixradex.net.retrofit.NetCallBack;
import com.ixradex.net.retrofit.RetrofitSingleton;

import retrofit2.Response;

/**
 *
 * 获取验证码
 */
public class CaptchaRequest extends BaseRequest {


    /**
     * Both the success and the failure paths report this same code 2. The callback therefore tells
     * the outcomes apart only by which of its methods is invoked.
     */
    public static final int onRequestSuccessCode = 2;
    private CaptchaBean bean = new CaptchaBean();


    /**
     * Sets the bean's fields and the fixed service "appcaptchav2" before getCaptcha builds the
     * call from the bean.
     */
    public CaptchaRequest(INotificationDataCallBack callBack, String type, String ctype, String mobileno, String numid, String patid){
        super(callBack);

        bean.setType(type);
        bean.ctype = ctype;
        bean.mobileno = mobileno;
        bean.numid = numid;
        bean.patid = patid;
        bean.setService("appcaptchav2");
        call = RetrofitSingleton.getInstance().getApiService().getCaptcha(bean);
        this.callBack = callBack;
    }
    /**
     * Unlike the constructor above, this one sets the given service name on the bean.
     */
    public CaptchaRequest(INotificationDataCallBack callBack, String type, String ctype, String mobileno, String numid, String patid,String serviace){
        super(callBack);

        bean.setType(type);
        bean.ctype = ctype;
        bean.mobileno = mobileno;
        bean.numid = numid;
        bean.patid = patid;
        bean.setService(serviace);
        call = RetrofitSingleton.getInstance().getApiService().getCaptcha(bean);
        this.callBack = callBack;
    }

    @Override
    public void doRequest() {
        // Cancel and clone, so repeated doRequest calls each send a fresh copy, since a Retrofit
        // Call executes once.
        call.cancel();
        call = call.clone();
        call.enqueue(new NetCallBack() {
            @Override
            public void onRequestSuccess(Response response) {
                callBack.onRequestSuccess(onRequestSuccessCode, response);
            }

            @Override
            public void onRequestFailure(String result) {
                callBack.onRequestFailure(onRequestSuccessCode, result);
            }
        });
    }
}
