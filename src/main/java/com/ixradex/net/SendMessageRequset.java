/*
 * Sends one message. The sender, receiver, type, content, send and receive times and source are
 * copied into a SendMessageBean, and the getSendMessage call is built in the constructor.
 * doRequest cancels the previous run, enqueues a clone, and reports 1 with the response or 2 with
 * the failure text.
 */
package com.ixradex.net;

import com.ixradex.module.out.SendMessageBean;
import com.ixradex.net.base.BaseRequest;
import com.ixradex.net.base.INotificationDataCallBack;
import com.ixradex.net.retrofit.NetCallBack;
import com.ixradex.net.retrofit.RetrofitSingleton;

import java.util.Date;

import retrofit2.Response;

/**
 * 发送信息 请求
 */
public class SendMessageRequset extends BaseRequest {

    private SendMessageBean bean;

    /**
     * Unlike the other requests here, this one passes the callback to the BaseRequest constructor
     * as well as assigning callBack below.
     */
    public SendMessageRequset(INotificationDataCallBack iNotificationDataCallBack, String msgFrom, String msgTo, String msgType, String msgContent, Date msgTime, Date msgrecTime, String msgSource) {
        super(iNotificationDataCallBack);
        bean = new SendMessageBean();
        bean.msgFrom = msgFrom;
        bean.msgTo = msgTo;
        bean.msgType = msgType;
        bean.msgContent = msgContent;
        bean.msgTime = msgTime;
        bean.msgrecTime = msgrecTime;
        bean.msgSource = msgSource;
        call = RetrofitSingleton.getInstance().getApiService().getSendMessage(bean);
        callBack = iNotificationDataCallBack;
    }

    @Override
    public void doRequest() {
        // The clone is required because a Retrofit Call cannot be enqueued twice. The cancel ends
        // any earlier send still running from this object.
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
