/*
 * A paged request, through BasePager, for the service "apporderList" keyed by one patient id.
 */
package com.ixradex.module.out;

import com.ixradex.module.base.BasePager;

public class ResetOrderListBean extends BasePager {
    private static final long serialVersionUID = 1L;
    public String service = "apporderList";
    /**
     * A boxed Long, so it is null until setPatId is called.
     */
    private Long patId;

    public String getService() {
        return service;
    }

    public void setService(String service) {
        this.service = service;
    }

    public Long getPatId() {
        return patId;
    }

    public void setPatId(Long patId) {
        this.patId = patId;
    }
}
