/*
 * A paged request, through BasePager, for a department list. Like DocListBean, its constructor
 * takes the service name from the caller.
 */
package com.ixradex.module.out;

import android.support.annotation.Nullable;

import com.ixradex.module.base.BasePager;

public class SearchDepartBean extends BasePager {
    private static final long serialVersionUID = 1L;
    public String service = "appdeptlistv2";
    /**
     * Marked nullable, so a null hosId is an allowed value here.
     */
    @Nullable
    public String hosId;

    /**
     * The passed service always overwrites "appdeptlistv2", because field initializers run first;
     * a null service stays null.
     */
    public SearchDepartBean(String service, String hosId) {
        this.service = service;
        this.hosId = hosId;
    }

    public String getService() {
        return service;
    }

    public void setService(String service) {
        this.service = service;
    }

    public String getHosId() {
        return hosId;
    }

    public void setHosId(String hosId) {
        this.hosId = hosId;
    }
}
