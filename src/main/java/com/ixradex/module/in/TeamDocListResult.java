/*
 * Wraps a response whose "list" key holds YyghYyysResult entries, on top of BaseResult. getList
 * returns the stored list as is, or null when the key was missing.
 */
package com.ixradex.module.in;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ixradex.module.base.BaseResult;

import java.io.Serializable;
import java.util.List;

public class TeamDocListResult  extends BaseResult implements Serializable {

    private static final long serialVersionUID = 1L;

    @Expose
    @SerializedName("list")
    private List<YyghYyysResult> list;

    public List<YyghYyysResult> getList() {
        return list;
    }

    public void setList(List<YyghYyysResult> list) {
        this.list = list;
    }

    public static long getSerialVersionUID() {
        return serialVersionUID;
    }

    /**
     * Returns the same 1L constant as getSerialVersionUID.
     */
    public static long getSerialversionuid() {
        return serialVersionUID;
    }
}
