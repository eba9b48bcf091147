/*
 * Request body for appinsertyuyue. It carries the slot (numid, numno, visitdate), the schedule and
 * its place (orgid, schid, ampm, docid, deptid), price and categor, patid and regid, paystyle, and
 * the hosname, ksname and docname names. Every field is text and is set only through its setter,
 * so an unset field stays null.
 */
package com.ixradex.module.out;

import com.ixradex.module.base.BaseRequest;

/**
 * 预约挂号: books a numbered slot of a schedule.
 */
public class YuyueguahaoBean extends BaseRequest {
    private static final long serialVersionUID = 1L;
    public String service = "appinsertyuyue";
    private String numid;
    private String numno;
    private String visitdate;
    private String orgid;
    private String ampm;
    private String price;
    private String schid;
    private String docid;
    private String deptid;
    private String categor;
    private String patid;
    private String regid;
    private String paystyle;
    private String hosname;
    private String ksname;
    private String docname;

    public void setNumid(String numid) {
        this.numid = numid;
    }

    public void setNumno(String numno) {
        this.numno = numno;
    }

    public void setVisitdate(String visitdate) {
        this.visitdate = visitdate;
    }

    public void setOrgid(String orgid) {
        this.orgid = orgid;
    }

    public void setAmpm(String ampm) {
        this.ampm = ampm;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setSchid(String schid) {
        this.schid = schid;
    }

    public void setDocid(String docid) {
        this.docid = docid;
    }

    public void setDeptid(String deptid) {
        this.deptid = deptid;
    }

    public void setCategor(String categor) {
        this.categor = categor;
    }

    public void setPatid(String patid) {
        this.patid = patid;
    }

    public void setRegid(String regid) {
        this.regid = regid;
    }

    public void setPaystyle(String paystyle) {
        this.paystyle = paystyle;
    }

    public void setHosname(String hosname) {
        this.hosname = hosname;
    }

    public void setKsname(String ksname) {
        this.ksname = ksname;
    }

    public void setDocname(String docname) {
        this.docname = docname;
    }

    /**
     * Builds the text from all sixteen fields in declaration order. An unset field prints as null,
     * because string concatenation turns a null reference into "null". A new field must be added
     * here too, or it is left out of the text.
     */
    @Override
    public String toString() {
        return "YuyueguahaoBean{numid=" + numid + ", numno=" + numno + ", visitdate=" + visitdate + ", orgid=" + orgid + ", ampm=" + ampm + ", price=" + price + ", schid=" + schid + ", docid=" + docid + ", deptid=" + deptid + ", categor=" + categor + ", patid=" + patid + ", regid=" + regid + ", paystyle=" + paystyle + ", hosname=" + hosname + ", ksname=" + ksname + ", docname=" + docname + "}";
    }
}
