/*
 * Wraps one HtmlsResult under the JSON key uris on top of BaseResult; uris stays null when the
 * response omits that key.
 */
package com.ixradex.module.in;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ixradex.module.base.BaseResult;

import java.io.Serializable;

/**
 * Descripttion 返回的url信息集合
 */
public class HtmlListResult extends BaseResult implements Serializable{
    @Expose
    @SerializedName("uris")
    private HtmlsResult uris;

    public HtmlsResult getUris() {
        return uris;
    }

    public void setUris(HtmlsResult uris) {
        this.uris = uris;
    }

}
