/*
 * A request for the service "appsearchall" with a search key and a cityAreaId. Both are public
 * strings.
 */
package com.ixradex.module.out;

import com.ixradex.module.base.BaseRequest;

public class SearchBean extends BaseRequest {
    private static final long serialVersionUID = 1L;
    public String service = "appsearchall";
    /**
     * Stored exactly as given, with no trimming; an empty or null key is passed on unchanged.
     */
    public String key;
    public String cityAreaId;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getCityAreaId() {
        return cityAreaId;
    }

    public void setCityAreaId(String cityAreaId) {
        this.cityAreaId = cityAreaId;
    }
}
