/*
 * A request with no parameters; its only content is the service name "appqueryphysicalpacklist".
 */
package com.ixradex.module.out;

import com.ixradex.module.base.BaseRequest;

public class PhysicalPackBean extends BaseRequest {
    private static final long serialVersionUID = 1L;
    public String service = "appqueryphysicalpacklist";

    public String getService() {
        return service;
    }

    public void setService(String service) {
        this.service = service;
    }
}
