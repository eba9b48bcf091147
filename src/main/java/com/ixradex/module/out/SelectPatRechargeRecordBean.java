/*
 * Carries the fixed service value "apprechargerecord" and a caller-set patId, inheriting from
 * BaseRequest with serialVersionUID 1L.
 */
package com.ixradex.module.out;

import com.ixradex.module.base.BaseRequest;

public class SelectPatRechargeRecordBean extends BaseRequest {
    private static final long serialVersionUID = 1L;
    public String service="apprechargerecord";
    public String patId;

    public String getPatId() {
        return patId;
    }

    public void setPatId(String patId) {
        this.patId = patId;
    }
}
