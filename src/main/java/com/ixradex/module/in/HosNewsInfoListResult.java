/*
 * Wraps a single HosNewsResult under the JSON key obj on top of BaseResult; obj stays null when
 * that key is missing.
 */
package com.ixradex.module.in;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ixradex.module.base.BaseResult;

import java.io.Serializable;

public class HosNewsInfoListResult extends BaseResult implements Serializable{
    private static final long serialVersionUID = 1L;

    @Expose
    @SerializedName("obj")
    private HosNewsResult obj;

    /**
     * Returns the same value as getSerialVersionUID below; the two names differ only in letter
     * case.
     */
    public static long getSerialversionuid() {
        return serialVersionUID;
    }


    public static long getSerialVersionUID() {
        return serialVersionUID;
    }

    public HosNewsResult getObj() {
        return obj;
    }

    public void setObj(HosNewsResult obj) {
        this.obj = obj;
    }
}
