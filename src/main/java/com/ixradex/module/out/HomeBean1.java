/*
 * A request whose only content is the service name "apppatnews", which the setter can replace.
 */
package com.ixradex.module.out;

import com.ixradex.module.base.BaseRequest;

public class HomeBean1 extends BaseRequest {

    public String service = "apppatnews";

    public String getService() {
        return service;
    }

    public void setService(String service) {
        this.service = service;
    }
}
