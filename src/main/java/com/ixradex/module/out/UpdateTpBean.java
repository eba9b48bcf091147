/*
 * Request pairing a patientId with a url under service "apppatupdatetp". All three fields are
 * private and are set through the constructor or the setters.
 */
package com.ixradex.module.out;

import com.ixradex.module.base.BaseRequest;

public class UpdateTpBean extends BaseRequest {


    private String service = "apppatupdatetp";
    private String patientId;
    private String url;

    /**
     * Both values are required at construction, because no no-argument constructor exists.
     */
    public UpdateTpBean(String patientId, String url) {
        this.patientId = patientId;
        this.url = url;
    }

    public String getService() {
        return service;
    }

    public String getPatientId() {
        return patientId;
    }

    public String getUrl() {
        return url;
    }

    public void setService(String service) {
        this.service = service;
    }

    public void setPatientId(String patientId) {
        this.patientId = patientId;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Quotes every field, so a null prints as 'null'; for example, patientId "7" and url "a" give
     * UpdateTpBean{service='apppatupdatetp', patientId='7', url='a'}.
     */
    @Override
    public String toString() {
        return "UpdateTpBean{" +
                "service='" + service + '\'' +
                ", patientId='" + patientId + '\'' +
                ", url='" + url + '\'' +
                '}';
    }
}
