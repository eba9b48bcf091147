/*
 * A request with no parameters; its only content is the service name "appreporthos".
 */
package com.ixradex.module.out;

import com.ixradex.module.base.BaseRequest;

/**
 * 功能描述 查询社区列表
 *
 */

public class SelectCommunityBean extends BaseRequest {
    private static final long serialVersionUID = 1L;
    /**
     * Private, so the service name is reached only through getService and setService.
     */
    private String service = "appreporthos";

    public static long getSerialVersionUID() {
        return serialVersionUID;
    }

    public String getService() {
        return service;
    }

    public void setService(String service) {
        this.service = service;
    }
}
