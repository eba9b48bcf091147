/*
 * A request for the service "appcustomer" that carries one teamId string.
 */
package com.ixradex.module.out;

import com.ixradex.module.base.BaseRequest;

public class CustomerBean extends BaseRequest {


    public String service = "appcustomer";

    /**
     * Public and null until set; there is no check that it is present.
     */
    public String teamId;

    public String getTeamId() {
        return teamId;
    }

    public void setTeamId(String teamId) {
        this.teamId = teamId;
    }

    public String getService() {
        return service;
    }

    public void setService(String service) {
        this.service = service;
    }
}
