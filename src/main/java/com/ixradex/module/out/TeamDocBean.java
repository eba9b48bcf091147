/*
 * Request for team doctors under service "appqueryteamdoc". The single constructor takes the
 * teamId, so no instance exists without one, and setTeamId lets the same instance be reused for
 * another team.
 */
package com.ixradex.module.out;

import com.ixradex.module.base.BaseRequest;

/**
 * 描   述：查询团队医生请求参数
 */

public class TeamDocBean extends BaseRequest {
    public String service = "appqueryteamdoc";
    /**
     * 团队ID
     */
    public String teamId;

    public TeamDocBean(String teamId) {
        this.teamId = teamId;
    }

    public String getService() {
        return service;
    }

    public void setService(String service) {
        this.service = service;
    }

    public String getTeamId() {
        return teamId;
    }

    public void setTeamId(String teamId) {
        this.teamId = teamId;
    }
}
