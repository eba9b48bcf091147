/*
 * Wraps a list of HospitalListResult under the JSON key list on top of BaseResult, the same
 * payload shape as HospitalListListResult.
 */
package com.ixradex.module.in;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ixradex.module.base.BaseResult;

import java.io.Serializable;
import java.util.List;

public class HosptialVoListResult extends BaseResult implements Serializable{

    private static final long serialVersionUID = 1L;
    /**
     * @fieldName: list
     * @fieldType: List<HospitalListResult>
     * @Description: 医院列表
     */
    @Expose
    @SerializedName("list")
    private List<HospitalListResult> list;

    public List<HospitalListResult> getList() {
        return list;
    }

    public void setList(List<HospitalListResult> list) {
        this.list = list;
    }

    public static long getSerialVersionUID() {
        return serialVersionUID;
    }

    /**
     * Returns the same constant as getSerialVersionUID; both static methods read serialVersionUID,
     * whose fixed value of 1 keeps older serialized copies loadable.
     */
    public static long getSerialversionuid() {
        return serialVersionUID;
    }
}
