/*
 * Wraps a list of guide records under the JSON key list, alongside the fields BaseResult adds; the
 * list stays null when the key is absent.
 */
package com.ixradex.module.in;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ixradex.module.base.BaseResult;

import java.io.Serializable;
import java.util.List;

public class GhGuideListResult extends BaseResult implements Serializable{
    private static final long serialVersionUID = 1L;
    @Expose
    @SerializedName("list")
    private List<GhGuideResult> list;

    public List<GhGuideResult> getList() {
        return list;
    }

    public void setList(List<GhGuideResult> list) {
        this.list = list;
    }

    public static long getSerialVersionUID() {
        return serialVersionUID;
    }

    /**
     * Returns the same constant as getSerialVersionUID; both static methods read serialVersionUID.
     */
    public static long getSerialversionuid() {
        return serialVersionUID;
    }
}
