/*
 * Builds getDdxxList from a ResetOrderListBean at construction, stores the callback, and sends a
 * clone through BaseRequest.send in doRequest. apkversionRequest and YuyueguahaoOrderListRequest
 * also use the codes 1 and 2, so if one callback serves them together, the code alone does not
 * tell it which request replied.
 */
package com.ixradex.net;

import com.ixradex.module.out.ResetOrderListBean;
import com.ixradex.net.base.BaseRequest;
import com.ixradex.net.base.INotificationDataCallBack;
import com.ixradex.net.retrofit.RetrofitSingleton;

/**
 * 预约订单: the patient's bookings. Success is reported as 1, failure as 2.
 */
public class YyghDdxxRequest extends BaseRequest {
    public static final int onRequestSuccessCode = 1;
    public static final int onRequestFailedCode = 2;

    public YyghDdxxRequest(ResetOrderListBean bean, INotificationDataCallBack callBack) {
        call = RetrofitSingleton.getInstance().getApiService().getDdxxList(bean);
        this.callBack = callBack;
    }

    @Override
    public void doRequest() {
        send(onRequestSuccessCode, onRequestFailedCode);
    }
}
