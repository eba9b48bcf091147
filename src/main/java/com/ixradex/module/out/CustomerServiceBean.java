/*
 * A request with no parameters; its only content is the service name "appcustomerservice", which
 * the setter can replace.
 */
package com.ixradex.module.out;

import com.ixradex.module.base.BaseRequest;

/**
 * 功能描述  获取客服
 *
 */

public class CustomerServiceBean extends BaseRequest {

    public String service = "appcustomerservice";

    public String getService() {
        return service;
    }

    public void setService(String service) {
        this.service = service;
    }
}
