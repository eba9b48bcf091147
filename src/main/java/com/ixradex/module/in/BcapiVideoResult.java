/*
 * Response wrapper that adds one Gson-mapped list of RegisterBcapiVideoResult items, read from the
 * list key, to the BaseResult fields.
 */
package com.ixradex.module.in;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ixradex.module.base.BaseResult;

import java.io.Serializable;
import java.util.List;

public class BcapiVideoResult extends BaseResult implements Serializable {
	@Expose
	@SerializedName("list")
	private List<RegisterBcapiVideoResult> list;
	private static final long serialVersionUID = 1L;
	/**
	 * Static accessor for the serialization version constant; it reads no instance state.
	 */
	public static long getSerialVersionUID() {
		return serialVersionUID;
	}
	public List<RegisterBcapiVideoResult> getList() {
		return list;
	}
	public void setList(List<RegisterBcapiVideoResult> list) {
		this.list = list;
	}
	

}
