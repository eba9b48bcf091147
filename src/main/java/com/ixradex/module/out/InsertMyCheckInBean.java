/*
 * A request for the service "appsignin" that carries a patient id and a fixed equipment value.
 */
package com.ixradex.module.out;

import com.ixradex.module.base.BaseRequest;

/**
 * 功能描述  我要签到的bean
 *
 */

public class InsertMyCheckInBean extends BaseRequest {
    private static final long serialVersionUID = 1L;
    public String service = "appsignin";
    /**
     * This field is private and has no accessor, so it holds "AND" for every instance.
     */
    private String equipment = "AND";

    public String getPatId() {
        return patId;
    }

    public void setPatId(String patId) {
        this.patId = patId;
    }

    /**
     * Public and declared after its accessors; it stays null until set.
     */
    public String patId;

}
