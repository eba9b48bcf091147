/*
 * Wraps a user-information response: one LoginUserResult under the JSON key "yhxx", on top of
 * BaseResult.
 */
package com.ixradex.module.in;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ixradex.module.base.BaseResult;

import java.io.Serializable;

/**
 * 查询用户基本信息接口返回结果
 */


public class YhxxListResult extends BaseResult implements Serializable{

    private static final long serialVersionUID = 1L;

    public static long getSerialversionuid() {
        return serialVersionUID;
    }

    public static long getSerialVersionUID() {
        return serialVersionUID;
    }

    /**
     * Bound to a single object, not a list. When "yhxx" is missing the field stays null, so
     * callers of getYhxx must expect null.
     */
    @Expose
    @SerializedName("yhxx")
    private LoginUserResult yhxx;


    public LoginUserResult getYhxx() {
        return yhxx;
    }

    public void setYhxx(LoginUserResult yhxx) {
        this.yhxx = yhxx;
    }


}
