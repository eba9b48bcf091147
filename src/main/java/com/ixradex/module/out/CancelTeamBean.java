/*
 * A request for the service "apppatteamdelete1" built from a patient id and a team id. The patient
 * id is a boxed Long while the team id is a String.
 */
package com.ixradex.module.out;

import com.ixradex.module.base.BaseRequest;

public class CancelTeamBean extends BaseRequest {
    private static final long serialVersionUID = 1L;
    public String service = "apppatteamdelete1";
    private Long patId;
    private String teamId;

    /**
     * Both values must be given at construction, but neither is checked, so null is stored as it
     * is.
     */
    public CancelTeamBean(Long patId, String teamId) {
        this.patId = patId;
        this.teamId = teamId;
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

    public String getTeamId() {
        return teamId;
    }

    public void setTeamId(String teamId) {
        this.teamId = teamId;
    }

}
