/*
 * Gson target for a response whose "list" key holds YyghDdxxResult entries, layered on BaseResult;
 * the list stays null until Gson fills it or setList is called.
 */
package com.ixradex.module.in;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ixradex.module.base.BaseResult;

import java.io.Serializable;
import java.util.List;

public class YyghDdxxListResult extends BaseResult implements Serializable{
    private static final long serialVersionUID = 1L;
    @Expose
    @SerializedName("list")
    private List<YyghDdxxResult> list;

    public static long getSerialversionuid() {
        return serialVersionUID;
    }

    public static long getSerialVersionUID() {
        return serialVersionUID;
    }

    public List<YyghDdxxResult> getList() {
        return list;
    }

    public void setList(List<YyghDdxxResult> list) {
        this.list = list;
    }

}
