/*
 * A request for the service "appbonuspointcash" that carries a patient id and a count. This class
 * adds no accessors for the service name.
 */
package com.ixradex.module.out;

import com.ixradex.module.base.BaseRequest;

public class RedeemBean extends BaseRequest {
    private static final long serialVersionUID = 1L;
    public String service = "appbonuspointcash";
 	public String patId;
 	/**
 	 * A String rather than a number, so the amount is held as the caller wrote it.
 	 */
 	public String count;

    public String getPatId() {
        return patId;
    }

    public void setPatId(String patId) {
        this.patId = patId;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }
}
