/*
 * A request for the service "appquerypackorderlist" keyed by one patient id string.
 */
package com.ixradex.module.out;

import com.ixradex.module.base.BaseRequest;

public class PackOrderInfoListBean extends BaseRequest {
     public String service = "appquerypackorderlist";

 	public String patId;

    /**
     * The only constructor takes patId, so every instance starts with it; null is not rejected.
     */
    public PackOrderInfoListBean(String patId) {
        this.patId = patId;
    }

    public String getService() {
        return service;
    }

    public void setService(String service) {
        this.service = service;
    }

    public String getPatId() {
        return patId;
    }

    public void setPatId(String patId) {
        this.patId = patId;
    }
}
