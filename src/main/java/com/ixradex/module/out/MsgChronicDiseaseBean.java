/*
 * A request for the service "smspatalert". It has the same mobileno, statuesms and mobilenodoc
 * fields as MsgBean, plus patname and patcontent.
 */
package com.ixradex.module.out;

import com.ixradex.module.base.BaseRequest;

public class MsgChronicDiseaseBean extends BaseRequest {
    public String service = "smspatalert";

    public String getStatuesms() {
        return statuesms;
    }

    public void setStatuesms(String statuesms) {
        this.statuesms = statuesms;
    }

    public String statuesms;

    public String getService() {
        return service;
    }

    public void setService(String service) {
        this.service = service;
    }

    public String getMobileno() {
        return mobileno;
    }

    public void setMobileno(String mobileno) {
        this.mobileno = mobileno;
    }

    public String getMobilenodoc() {
        return mobilenodoc;
    }

    public void setMobilenodoc(String mobilenodoc) {
        this.mobilenodoc = mobilenodoc;
    }

    public String mobilenodoc;

    public String mobileno;
    /**
     * patname and the patcontent field below have no accessors, so callers must assign these
     * public fields directly.
     */
    public String patname;

    public String patcontent;
}
