/*
 * A paged request, through BasePager, for the service "appdzsymptomlist", filtered by one partsId.
 */
package com.ixradex.module.out;

import com.ixradex.module.base.BasePager;

public class AppdzsymptomBean extends BasePager {
    private static final long serialVersionUID = 1L;
    public String service = "appdzsymptomlist";
    /**
     * A public boxed Long, so it is null until assigned directly or through setPartsId.
     */
    public Long partsId;

    public String getService() {
        return service;
    }

    public void setService(String service) {
        this.service = service;
    }

    public Long getPartsId() {
        return partsId;
    }

    public void setPartsId(Long partsId) {
        this.partsId = partsId;
    }
}
