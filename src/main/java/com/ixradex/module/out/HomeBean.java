/*
 * A request for the service "apppatindex" that carries a patient id and an equipment value. All
 * three fields are public and each has a setter.
 */
package com.ixradex.module.out;

import com.ixradex.module.base.BaseRequest;

public class HomeBean extends BaseRequest {

    public String service = "apppatindex";
    public String patId;
    /**
     * Starts as "AND" for every instance; only setEquipment or direct assignment changes it.
     */
    public String equipment = "AND";

    /**
     * Takes only patId, so service and equipment keep their initial values.
     */
    public HomeBean(String patId) {
        this.patId = patId;
    }

    public String getService() {
        return service;
    }

    public void setService(String service) {
        this.service = service;
    }

    public String getPatId() {
        return patId;
    }

    public void setPatId(String patId) {
        this.patId = patId;
    }

    public String getEquipment() {
        return equipment;
    }

    public void setEquipment(String equipment) {
        this.equipment = equipment;
    }
}
