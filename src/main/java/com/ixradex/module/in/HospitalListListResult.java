/*
 * Wraps a list of HospitalListResult under the JSON key list on top of BaseResult;
 * HosptialVoListResult has the same payload shape, so either class can bind that body.
 */
package com.ixradex.module.in;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ixradex.module.base.BaseResult;

import java.io.Serializable;
import java.util.List;

public class HospitalListListResult extends BaseResult implements Serializable{
    private static final long serialVersionUID = 1L;
    @Expose
    @SerializedName("list")
    private List<HospitalListResult> list;

    public static long getSerialVersionUID() {
        return serialVersionUID;
    }

    public List<HospitalListResult> getList() {
        return list;
    }

    public void setList(List<HospitalListResult> list) {
        this.list = list;
    }
}
