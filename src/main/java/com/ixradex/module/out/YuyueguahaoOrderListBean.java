/*
 * Request for the booking order list under service "appyuyueguahaoorderlist" with a patid. Both
 * fields are private, so callers must go through the accessors.
 */
package com.ixradex.module.out;

import com.ixradex.module.base.BaseRequest;

/**
 * 描   述：预约订单列表请求参数
 */
public class YuyueguahaoOrderListBean extends BaseRequest {
    private String service = "appyuyueguahaoorderlist";
    private String patid;

    public String getService() {
        return service;
    }

    public void setService(String service) {
        this.service = service;
    }

    public String getPatid() {
        return patid;
    }

    public void setPatid(String patid) {
        this.patid = patid;
    }
}
