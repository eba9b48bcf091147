package com.ixradex.module.out;

/**
 * The service and type of a file upload (sent in its query).
 */
public class UpLoadBean {
    private String service;
    private String type;

    public UpLoadBean(String service, String type) {
        this.service = service;
        this.type = type;
    }

    public String getService() {
        return service;
    }

    public void setService(String service) {
        this.service = service;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
