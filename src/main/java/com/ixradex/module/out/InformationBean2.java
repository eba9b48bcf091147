/*
 * A request for the service "appsavecollectforum" that pairs a forumsId with a patient id. Both
 * are private strings reached only through their setters and getters.
 */
package com.ixradex.module.out;

import com.ixradex.module.base.BaseRequest;

public class InformationBean2 extends BaseRequest {
    private static final long serialVersionUID = 1L;
    public String service = "appsavecollectforum";
    /**
     * Null until setForumsId is called; nothing checks that it is set before the object is used.
     */
    private String forumsId;
    private String patId;

    public String getPatId() {
        return patId;
    }

    public void setPatId(String patId) {
        this.patId = patId;
    }

    public String getForumsId() {
        return forumsId;
    }

    public void setForumsId(String forumsId) {
        this.forumsId = forumsId;
    }

    public String getService() {
        return service;
    }

    public void setService(String service) {
        this.service = service;
    }
}
