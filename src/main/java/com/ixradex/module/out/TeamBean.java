/*
 * Request for the team list under service "appqueryteam". The only constructor requires a hosId,
 * so every instance starts with one, and setHosId can replace it later.
 */
package com.ixradex.module.out;

import com.ixradex.module.base.BaseRequest;

/**
 * 描   述：团队请求参数
 */
public class TeamBean extends BaseRequest {
    /**
     * 获取团队列表
     */
    public String service = "appqueryteam";
    /**
     * hosId : 医院ID
     */
    public String hosId;

    public TeamBean(String hosId) {
        this.hosId = hosId;
    }

    public String getService() {
        return service;
    }

    public void setService(String service) {
        this.service = service;
    }

    public String getHosId() {
        return hosId;
    }

    public void setHosId(String hosId) {
        this.hosId = hosId;
    }
}
