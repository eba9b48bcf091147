/*
 * Wraps a JSON "list" array, which Gson maps into YuyueguahaoOrderResult items, alongside the
 * fields inherited from BaseResult. getList returns the stored reference, so it is null until Gson
 * or setList supplies a list.
 */
package com.ixradex.module.in;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ixradex.module.base.BaseResult;

import java.io.Serializable;
import java.util.List;

public class YuyueguahaoOrderListResult extends BaseResult implements Serializable {
    private static final long serialVersionUID = 1L;

    @Expose
    @SerializedName("list")
    private List<YuyueguahaoOrderResult> list;

    public static long getSerialVersionUID() {
        return serialVersionUID;
    }

    public List<YuyueguahaoOrderResult> getList() {
        return list;
    }

    public void setList(List<YuyueguahaoOrderResult> list) {
        this.list = list;
    }
}
