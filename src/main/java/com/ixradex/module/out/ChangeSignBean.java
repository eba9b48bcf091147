/*
 * A request for the service "apppatteamdelete" that holds only a patient id, supplied by the
 * single constructor. Unlike CancelTeamBean it carries no teamId.
 */
package com.ixradex.module.out;

import com.ixradex.module.base.BaseRequest;

public class ChangeSignBean extends BaseRequest {
    private static final long serialVersionUID = 1L;
    public String service = "apppatteamdelete";
    private Long patId;

    /**
     * The only constructor; a null patId is stored without a check.
     */
    public ChangeSignBean(Long patId) {
        this.patId = patId;
    }

    public String getService() {
        return service;
    }

    public void setService(String service) {
        this.service = service;
    }

    public static long getSerialVersionUID() {
        return serialVersionUID;
    }

    public Long getPatId() {
        return patId;
    }

    public void setPatId(Long patId) {
        this.patId = patId;
    }

}
