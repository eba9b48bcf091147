/*
 * A request for the service "appqueryoutorder" keyed by an outOrderId and a patient id. Both
 * values come from the single constructor and can be changed later through the setters.
 */
package com.ixradex.module.out;

import com.ixradex.module.base.BaseRequest;

public class OutorderBean extends BaseRequest {
     public String service = "appqueryoutorder";

 	public String outOrderId;

 	public String patId;

    /**
     * The arguments are outOrderId first, then patId. Both are Strings, so swapping them still
     * compiles and produces a wrong request without any error.
     */
    public OutorderBean(String outOrderId, String patId) {
        this.outOrderId = outOrderId;
        this.patId = patId;
    }

    public String getService() {
        return service;
    }

    public void setService(String service) {
        this.service = service;
    }

    public String getOutOrderId() {
        return outOrderId;
    }

    public void setOutOrderId(String outOrderId) {
        this.outOrderId = outOrderId;
    }

    public String getPatId() {
        return patId;
    }

    public void setPatId(String patId) {
        this.patId = patId;
    }
}
