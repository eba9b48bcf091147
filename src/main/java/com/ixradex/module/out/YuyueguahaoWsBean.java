/*
 * Request body for appinsertyuyuews, a shorter booking than YuyueguahaoBean: patid, numid, no,
 * schid, ampm, orgid, visitdate and regid, all text and set only through setters. Here the slot
 * number is named no, not numno.
 */
package com.ixradex.module.out;

import com.ixradex.module.base.BaseRequest;

/**
 * 预约挂号 (Ws): books a numbered slot of a schedule.
 */
public class YuyueguahaoWsBean extends BaseRequest {
    private static final long serialVersionUID = 1L;
    public String service = "appinsertyuyuews";
    private String patid;
    private String numid;
    private String no;
    private String schid;
    private String ampm;
    private String orgid;
    private String visitdate;
    private String regid;

    public void setPatid(String patid) {
        this.patid = patid;
    }

    public void setNumid(String numid) {
        this.numid = numid;
    }

    public void setNo(String no) {
        this.no = no;
    }

    public void setSchid(String schid) {
        this.schid = schid;
    }

    public void setAmpm(String ampm) {
        this.ampm = ampm;
    }

    public void setOrgid(String orgid) {
        this.orgid = orgid;
    }

    public void setVisitdate(String visitdate) {
        this.visitdate = visitdate;
    }

    public void setRegid(String regid) {
        this.regid = regid;
    }

    /**
     * Prints all eight fields in declaration order; an unset field shows as null, and a new field
     * must be added here by hand.
     */
    @Override
    public String toString() {
        return "YuyueguahaoWsBean{patid=" + patid + ", numid=" + numid + ", no=" + no + ", schid=" + schid + ", ampm=" + ampm + ", orgid=" + orgid + ", visitdate=" + visitdate + ", regid=" + regid + "}";
    }
}
