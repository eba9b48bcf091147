/*
 * A request for the service "apppatwallet" keyed by one patient id string.
 */
package com.ixradex.module.out;

import com.ixradex.module.base.BaseRequest;

/**
 * 功能描述  我的钱包余额
 */

public class SelectMyWalletBalanceBean extends BaseRequest {
    private static final long serialVersionUID = 1L;
    public String service = "apppatwallet";

    public String getPatId() {
        return patId;
    }

    public void setPatId(String patId) {
        this.patId = patId;
    }

    /**
     * Public and declared after its accessors; it is null until assigned.
     */
    public String patId;

}
