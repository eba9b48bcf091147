/*
 * Carries a patid and a mediaid under service "updatevideostate". patid is a boxed Long, so it
 * stays null until it is set.
 */
package com.ixradex.module.out;

import com.ixradex.module.base.BaseRequest;

/**
 * 描   述：复诊患者mediaID
 */
public class UpdateUserMediaIDBean extends BaseRequest {
    private String service = "updatevideostate";
    public Long patid;
    public String mediaid;
    private static final long serialVersionUID = 1L;

    public Long getPatid() {
        return patid;
    }

    public void setPatid(Long patid) {
        this.patid = patid;
    }

    public String getMediaid() {
        return mediaid;
    }

    public void setMediaid(String mediaid) {
        this.mediaid = mediaid;
    }
}
