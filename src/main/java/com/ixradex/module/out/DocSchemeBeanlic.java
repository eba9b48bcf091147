/*
 * Request body for appgetscheme: orgid, docid, deptid, the bounds bdate and edate, and docname,
 * all text. Each is set only through its setter and stays null until set; the dates go as strings,
 * so their format is whatever the caller writes.
 */
package com.ixradex.module.out;

import com.ixradex.module.base.BaseRequest;

/**
 * 医生排班 between two dates.
 */
public class DocSchemeBeanlic extends BaseRequest {
    private static final long serialVersionUID = 1L;
    public String service = "appgetscheme";
    private String orgid;
    private String docid;
    private String deptid;
    private String bdate;
    private String edate;
    private String docname;

    public void setOrgid(String orgid) {
        this.orgid = orgid;
    }

    public void setDocid(String docid) {
        this.docid = docid;
    }

    public void setDeptid(String deptid) {
        this.deptid = deptid;
    }

    public void setBdate(String bdate) {
        this.bdate = bdate;
    }

    public void setEdate(String edate) {
        this.edate = edate;
    }

    public void setDocname(String docname) {
        this.docname = docname;
    }
}
