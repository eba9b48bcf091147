/*
 * A request for the service "apppatchatreward" that carries a patient id string and a fixed
 * equipment value.
 */
package com.ixradex.module.out;

import com.ixradex.module.base.BaseRequest;

/**
 * 功能描述  图文悬赏
 */

public class ChatRewardBean extends BaseRequest {
    private static final long serialVersionUID = 1L;
    public String service = "apppatchatreward";
    /**
     * This field has no setter, so its value "AND" changes only by direct assignment to the public
     * field.
     */
    public String equipment = "AND";
    public String patId;

    public String getPatId() {
        return patId;
    }

    public void setPatId(String patId) {
        this.patId = patId;
    }
}
