/*
 * Gson target wrapping a "list" array of ZyHealthDiaryResult on top of BaseResult; the field has
 * package access, so same-package code can read or replace it without the accessors.
 */
package com.ixradex.module.in;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ixradex.module.base.BaseResult;

import java.io.Serializable;
import java.util.List;

public class ZyHealthDiaryListResult extends BaseResult implements Serializable {
    @Expose
    @SerializedName("list")
    List<ZyHealthDiaryResult> list;

    public List<ZyHealthDiaryResult> getList() {
        return list;
    }

    public void setList(List<ZyHealthDiaryResult> list) {
        this.list = list;
    }
}
