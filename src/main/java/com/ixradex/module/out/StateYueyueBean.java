/*
 * Request body for appstateyuyue: it names one slot by numid, numno and numdate, within schedule
 * schid and half-day ampm. All five are text, set only through setters, and stay null until set.
 */
package com.ixradex.module.out;

import com.ixradex.module.base.BaseRequest;

/**
 * 号源状态: asks whether a numbered slot is still free.
 */
public class StateYueyueBean extends BaseRequest {
    private static final long serialVersionUID = 1L;
    public String service = "appstateyuyue";
    private String numid;
    private String ampm;
    private String numdate;
    private String numno;
    private String schid;

    public void setNumid(String numid) {
        this.numid = numid;
    }

    public void setAmpm(String ampm) {
        this.ampm = ampm;
    }

    public void setNumdate(String numdate) {
        this.numdate = numdate;
    }

    public void setNumno(String numno) {
        this.numno = numno;
    }

    public void setSchid(String schid) {
        this.schid = schid;
    }
}
