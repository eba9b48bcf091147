/*
 * A request for the service "appquerypemedylist" keyed by one prescriptionId string.
 */
package com.ixradex.module.out;

import com.ixradex.module.base.BaseRequest;

public class PemedyInfoListBean extends BaseRequest {
     public String service = "appquerypemedylist";

 	public String prescriptionId;

    /**
     * The only constructor takes prescriptionId, so each instance starts with it set; null is
     * stored without a check.
     */
    public PemedyInfoListBean(String prescriptionId) {
        this.prescriptionId = prescriptionId;
    }

    public String getService() {
        return service;
    }

    public void setService(String service) {
        this.service = service;
    }

    public String getPrescriptionId() {
        return prescriptionId;
    }

    public void setPrescriptionId(String prescriptionId) {
        this.prescriptionId = prescriptionId;
    }
}
