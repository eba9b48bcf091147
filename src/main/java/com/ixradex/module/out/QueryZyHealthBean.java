/*
 * Request body for appqueryhealth: type is an int, so it reads as 0 if never set; patientId is a
 * boxed Long and stays null if never set.
 */
package com.ixradex.module.out;

import com.ixradex.module.base.BaseRequest;

/**
 * 健康数据 of one kind of a patient.
 */
public class QueryZyHealthBean extends BaseRequest {
    private static final long serialVersionUID = 1L;
    public String service = "appqueryhealth";
    private int type;
    private Long patientId;

    public void setType(int type) {
        this.type = type;
    }

    public void setPatientId(Long patientId) {
        this.patientId = patientId;
    }
}
