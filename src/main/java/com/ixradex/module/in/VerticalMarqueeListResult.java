/*
 * Wraps a list of VerticalMarqueeResult entries on top of BaseResult. The list arrives under a
 * JSON key that differs from the Java field name.
 */
package com.ixradex.module.in;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ixradex.module.base.BaseResult;

import java.io.Serializable;
import java.util.List;

public class VerticalMarqueeListResult extends BaseResult implements Serializable {

    private static final long serialVersionUID = 1L;
    @Expose
    @SerializedName("listrolltitles")
    private List<VerticalMarqueeResult> verticalMarqueeResult;

    public List<VerticalMarqueeResult> getVerticalMarqueeResult() {
        return verticalMarqueeResult;
    }

    public void setVerticalMarqueeResult(List<VerticalMarqueeResult> verticalMarqueeResult) {
        this.verticalMarqueeResult = verticalMarqueeResult;
    }
 }
