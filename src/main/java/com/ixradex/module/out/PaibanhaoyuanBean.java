/*
 * Request body for appselectpaibanhaoyuan: orgid, schid and ampm, all text and set only through
 * setters. Each stays null until its setter is called.
 */
package com.ixradex.module.out;

import com.ixradex.module.base.BaseRequest;

/**
 * 排班号源: the numbered slots of one schedule.
 */
public class PaibanhaoyuanBean extends BaseRequest {
    private static final long serialVersionUID = 1L;
    public String service = "appselectpaibanhaoyuan";
    private String orgid;
    private String schid;
    private String ampm;

    public void setOrgid(String orgid) {
        this.orgid = orgid;
    }

    public void setSchid(String schid) {
        this.schid = schid;
    }

    public void setAmpm(String ampm) {
        this.ampm = ampm;
    }
}
