/*
 * A request for the service "newscollect" that pairs a patient id with a newsId. Both are private
 * strings with matching setters.
 */
package com.ixradex.module.out;

import com.ixradex.module.base.BaseRequest;

public class NewsCollectbean extends BaseRequest {
    private String patId;

    private String newsId;
    /**
     * Private, and it is the only field that differs from the sibling news-collect requests.
     */
    private String service = "newscollect";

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

    public String getNewsId() {
        return newsId;
    }

    public void setNewsId(String newsId) {
        this.newsId = newsId;
    }
}
