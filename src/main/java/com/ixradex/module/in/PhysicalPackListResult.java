/*
 * Wraps the PhysicalPackResult items that Gson reads from the JSON key "list", along with the
 * BaseResult fields. The two static methods differ only in case and return the same
 * serialVersionUID.
 */
package com.ixradex.module.in;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ixradex.module.base.BaseResult;

import java.io.Serializable;
import java.util.List;

public class PhysicalPackListResult extends BaseResult implements Serializable{
	/**
	 * Null when the response has no "list" key, so callers check it before iterating.
	 */
	@Expose
	@SerializedName("list")
	private List<PhysicalPackResult> list;
	
	public List<PhysicalPackResult> getList() {
		return list;
	}

	public void setList(List<PhysicalPackResult> list) {
		this.list = list;
	}

	private static final long serialVersionUID = 1L;

	public static long getSerialVersionUID() {
		return serialVersionUID;
	}

	 public static long getSerialversionuid() {
		return serialVersionUID;
	}

}
