/*
 * A request for the service "apppatmedicalrecord" that carries one patient id string.
 */
package com.ixradex.module.out;

import com.ixradex.module.base.BaseRequest;

public class MedicalrecordBean extends BaseRequest {

    public String service = "apppatmedicalrecord";
 	/**
 	 * Private, so it is set only through setPatId and is null until then.
 	 */
 	private String patId;


    public String getPatId() {
        return patId;
    }

    public void setPatId(String patId) {
        this.patId = patId;
    }

    public String getService() {
        return service;
    }

    public void setService(String service) {
        this.service = service;
    }
}
