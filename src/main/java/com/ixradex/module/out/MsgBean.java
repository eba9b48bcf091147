/*
 * A request for the service "appcaptchav21" with three public strings: mobileno, statuesms and
 * mobilenodoc. Each has a getter and setter, and the fields are mixed in among the accessors.
 */
package com.ixradex.module.out;

import com.ixradex.module.base.BaseRequest;

public class MsgBean extends BaseRequest {

    public String service = "appcaptchav21";

    public String mobileno;

    public String getStatuesms() {
        return statuesms;
    }

    public void setStatuesms(String statuesms) {
        this.statuesms = statuesms;
    }

    /**
     * No allowed values are defined here, so any string, or null, is stored as given.
     */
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

    /**
     * A public field declared after its accessors; it is null until set.
     */
    public String mobilenodoc;
}
