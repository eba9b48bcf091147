/*
 * A request for the service "appmissionresult" keyed by one patient id string.
 */
package com.ixradex.module.out;

import com.ixradex.module.base.BaseRequest;

/**
 * 功能描述  我的签到记录
 */

public class SelectMyCheckInRecordBean extends BaseRequest {
    private static final long serialVersionUID = 1L;
    public String service = "appmissionresult";

    public String getPatId() {
        return patId;
    }

    public void setPatId(String patId) {
        this.patId = patId;
    }

    /**
     * Public and declared after its accessors; it is null until set.
     */
    public String patId;


}
