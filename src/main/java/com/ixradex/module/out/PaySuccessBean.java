/*
 * A request for the service "apppay" that carries ddbh, a patient id, way and count. All four are
 * private strings set through setters and null until then.
 */
package com.ixradex.module.out;

import com.ixradex.module.base.BaseRequest;

public class PaySuccessBean  extends  BaseRequest{
    private static final long serialVersionUID = 1L;
    public String service = "apppay";

    public String getService() {
        return service;
    }

    public void setService(String service) {
        this.service = service;
    }

    public String getDdbh() {
        return ddbh;
    }

    public void setDdbh(String ddbh) {
        this.ddbh = ddbh;
    }

    public String getPatId() {
        return patId;
    }

    public void setPatId(String patId) {
        this.patId = patId;
    }

    public String getWay() {
        return way;
    }

    public void setWay(String way) {
        this.way = way;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    /**
     * These fields are declared after their accessors, which has no effect in Java; each starts as
     * null.
     */
    private String ddbh;
    private String patId;
    private String way;
    /**
     * Kept as a String, so a value such as "0.01" is held as typed, with no rounding or unit
     * conversion here.
     */
    private String count;//订单元

}
