/*
 * A request for the service "apphosnewsinfo" that carries one newsId string.
 */
package com.ixradex.module.out;

import com.ixradex.module.base.BaseRequest;

public class HosNewsInfoBean extends BaseRequest {
    public String service = "apphosnewsinfo";

    public String getService() {
        return service;
    }

    public void setService(String service) {
        this.service = service;
    }


    public String getNewsId() {
        return newsId;
    }

    public void setNewsId(String newsId) {
        this.newsId = newsId;
    }


    /**
     * Public and null until set; declaring it after its accessors has no effect in Java.
     */
    public String newsId;

}
