/*
 * A request for the service "queryvideostate" keyed by a boxed Long named patid, in lower case
 * unlike the patId fields of sibling requests.
 */
package com.ixradex.module.out;

import com.ixradex.module.base.BaseRequest;

public class RegisterBcapiVideoBean extends BaseRequest {
    private static final long serialVersionUID = 1L;
    /**
     * Private with no accessor in this class, so it stays "queryvideostate".
     */
    private String service = "queryvideostate";

    public Long getPatid() {
        return patid;
    }

    public void setPatid(Long patid) {
        this.patid = patid;
    }

    public Long patid;
}
