/*
 * One doctor schedule slot as a reply gives it. It is Serializable and has getters only. Every
 * field is a String, including regfee and numremain, so any comparison or arithmetic on them needs
 * parsing first, and any of them may be null.
 */
package com.ixradex.module.in;

import java.io.Serializable;

/**
 * 医生排班; ampm "1" morning, "2" afternoon.
 */
public class DocSchemeResultlic implements Serializable {
    private static final long serialVersionUID = 1L;
    private String schstate;
    private String schdate;
    private String ampm;
    private String regfee;
    private String categor;
    private String numremain;
    private String orgid;
    private String schid;
    private String docid;
    private String deptid;
    private String deptname;
    private String docname;

    public String getSchstate() {
        return schstate;
    }

    public String getSchdate() {
        return schdate;
    }

    public String getAmpm() {
        return ampm;
    }

    public String getRegfee() {
        return regfee;
    }

    public String getCategor() {
        return categor;
    }

    public String getNumremain() {
        return numremain;
    }

    public String getOrgid() {
        return orgid;
    }

    public String getSchid() {
        return schid;
    }

    public String getDocid() {
        return docid;
    }

    public String getDeptid() {
        return deptid;
    }

    public String getDeptname() {
        return deptname;
    }

    public String getDocname() {
        return docname;
    }
}
