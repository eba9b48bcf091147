/*
 * Generic response envelope that adds four same-typed payload slots to what BaseResult carries.
 * Gson fills each slot from its own JSON key. A slot whose key is absent from the response stays
 * null, so callers check the slot matching the endpoint they called.
 */
package com.ixradex.module.base;

import com.google.gson.annotations.SerializedName;

public class HttpResult<T> extends BaseResult{
    @SerializedName("list")
    private T data;
    @SerializedName("listdoc")
    private T datadoc;
    @SerializedName("desc")
    private T desc;

    public T getDatadoc() {
        return datadoc;
    }

    public void setDatadoc(T datadoc) {
        this.datadoc = datadoc;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public T getUmList() {
        return umList;
    }

    public void setUmList(T umList) {
        this.umList = umList;
    }

    /**
     * Gson binds by field regardless of where it is declared, so this slot sits after its
     * accessors yet still maps from the umList key.
     */
    @SerializedName("umList")
    private T umList;

    public T getDesc() {
        return desc;
    }

    public void setDesc(T desc) {
        this.desc = desc;
    }
}
