/*
 * A request for the service "appqueryguide" keyed by a patient id string. It has two constructors:
 * one keeps the default service name and one replaces it.
 */
package com.ixradex.module.out;

import com.ixradex.module.base.BaseRequest;

public class GhGuideListBean extends BaseRequest {

    public String service = "appqueryguide";

    /**
     * Takes only patId, so service keeps its initial value "appqueryguide".
     */
    public GhGuideListBean(String patId) {
        this.patId = patId;
    }

    /**
     * The given service always replaces the default; a null argument is stored as null.
     */
    public GhGuideListBean(String service, String patId) {
        this.service = service;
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

    public String patId;

}
